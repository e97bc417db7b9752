/*
 * Drives the Innertube client against the local server readied before each test. It covers search,
 * paging through the next queue, album, artist and podcast pages, fetching a playable stream, and
 * the JSON decoding rules of the response models. Each call returns a Result: getOrThrow makes a
 * failed request fail the test, while the failure cases check isFailure or the exception.
 */
package it.eltavan.innertube

import app.ixtevik.android.service.NetworkService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import me.bradalia.internal.response.MusicResponsiveListItemRendererImpl
import it.eltavan.innertube.models.NextResponse
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.innertube.InnertubeServer

class InnertubeTest {
    @Before
    fun pointAtStandIn() {
        // Read before each test so the local server is in place for the client's requests.
        InnertubeServer.local
    }

    @Test
    fun searchFindsOnlyWhatMatchesTheQuery() = runBlocking {
        val results = Innertube.searchPage("rain").getOrThrow()
        assertEquals("Rainy Day Mix", results.filterIsInstance<Innertube.PlaylistItem>().single().title)
        val songs = results.filterIsInstance<Innertube.SongItem>()
        // Only matching songs come back, with Neon Rain first, and the playlist whose title
        // matches comes back too.
        assertEquals(listOf("Neon Rain", "Silver Rain"), songs.map { it.title })
        val neon = songs.first()
        assertEquals(listOf(Innertube.Info("Nova Lumen", "UCnovaLumen0000000000001")), neon.authors)
        assertEquals(Innertube.Info("City Lights", "MPREb_cityLights01"), neon.album)
        assertEquals("3:34", neon.durationText)
        // The single result for midnight is a song flagged explicit.
        assertTrue((Innertube.searchPage("midnight").getOrThrow().single() as Innertube.SongItem).explicit)

        // A query naming the artist finds the artist's album, the artist's channel (whose key is
        // the channel id) and four songs.
        val byArtist = Innertube.searchPage("nova lumen").getOrThrow()
        assertEquals("City Lights", byArtist.filterIsInstance<Innertube.AlbumItem>().single().title)
        assertEquals("UCnovaLumen0000000000001", byArtist.filterIsInstance<Innertube.ArtistItem>().single().key)
        assertEquals(4, byArtist.filterIsInstance<Innertube.SongItem>().size)
    }

    @Test
    fun nextPagesThroughTheTracksAfterTheGivenOne() = runBlocking {
        val first = Innertube.nextPage("nvLmSong002").getOrThrow()
        // Each page holds three tracks and runs past the given track's artist into the next ones.
        assertEquals(listOf("nvLmSong003", "nvLmSong004", "fmRsSong001"), first.items.map { it.key })
        assertEquals("Fiume Rosso", first.items.last().authors.single().name)
        // The continuation from each page is passed back, with the same video id, to get the next
        // page.
        val second = Innertube.nextPage("nvLmSong002", continuation = first.continuation).getOrThrow()
        assertEquals(listOf("fmRsSong002", "fmRsSong003", "ktLcSong001"), second.items.map { it.key })
        val last = Innertube.nextPage("nvLmSong002", continuation = second.continuation).getOrThrow()
        assertEquals(listOf("ktLcSong002"), last.items.map { it.key })
        // The last page holds one track and no continuation, which ends the paging.
        assertNull(last.continuation)
    }

    @Test
    fun albumArtistAndPodcastPages() = runBlocking {
        val album = Innertube.albumPage("MPREb_mareAperto02").getOrThrow()
        assertEquals("Mare Aperto", album.title)
        assertEquals("2019", album.year)
        assertEquals(listOf("Fiume Rosso"), album.authors.map { it.name })
        // The stand-in sends album rows one a page: the rest come through the continuations.
        assertEquals(listOf("Onde di Sale", "Vento del Sud", "Notte Blu"), album.songs.map { it.title })
        // Every song, including those from the continuations, still points back to this album's
        // browse id.
        assertTrue(album.songs.all { it.album?.browseId == "MPREb_mareAperto02" })

        val artist = Innertube.artistPage("UCkaltesLicht0000000003").getOrThrow()
        assertEquals("Kaltes Licht", artist.name)
        assertEquals(listOf("ktLcSong001", "ktLcSong002"), artist.songs.map { it.key })
        // Artist pages list songs by key and albums with their years.
        assertEquals(listOf("Nachtzug" to "2023"), artist.albums.map { it.title to it.year })

        val podcast = Innertube.podcastPage("MPSPPLstandinTalks01").getOrThrow()
        assertEquals("Stand-in Radio", podcast.author)
        // Episodes keep their duration strings as given, hours included.
        assertEquals(listOf("lnEpisode01" to "0:58:12", "lnEpisode02" to "0:45:45"), podcast.listEpisode.map { it.key to it.durationString })

        // An artist id given to albumPage, or an unknown channel, comes back as a failed Result
        // rather than a thrown exception.
        assertTrue(Innertube.albumPage("UCkaltesLicht0000000003").isFailure)
        assertTrue(Innertube.artistPage("UCnobody").isFailure)
    }

    @Test
    fun playerYieldsAPlayableStream() = runBlocking {
        // The stream URL is fetched with NetworkService's OkHttp engine.
        val url = Innertube.player("fmRsSong001").getOrThrow().url!!
        NetworkService.engine.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals("audio/wav", it.header("Content-Type"))
            val bytes = it.body!!.bytes()
            // A WAV file starts with RIFF and holds WAVE at bytes 8 to 12. A size above the 44
            // header bytes means audio data follows.
            assertEquals("RIFF", bytes.decodeToString(0, 4))
            assertEquals("WAVE", bytes.decodeToString(8, 12))
            assertTrue(bytes.size > 44)
        }
        // An unknown id fails with the message for an unavailable video.
        assertEquals("This video is unavailable", Innertube.player("unknown0000").exceptionOrNull()?.message)
    }

    @Test
    fun malformedOrMissingRequiredFieldsAreRejected() {
        val json = NetworkService.JSON
        // The hand-written index-column serializer requires its renderer.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString<MusicResponsiveListItemRendererImpl>("""{"customIndexColumn":{}}""")
        }
        assertThrows(SerializationException::class.java) {
            // Here runs is given as a string rather than a list, a type mismatch that throws.
            json.decodeFromString<MusicResponsiveListItemRendererImpl>("""{"flexColumns":[{"musicResponsiveListItemFlexColumnRenderer":{"text":{"runs":"x"}}}]}""")
        }
        // A queue panel key may hold null, or be left out.
        assertNull(json.decodeFromString<NextResponse.MusicQueueRenderer.Content>("""{"playlistPanelRenderer":null}""").playlistPanelRenderer)
        // The continuation key fills the same playlistPanelRenderer field, and null contents
        // leaves its continuations null.
        assertNull(json.decodeFromString<NextResponse.MusicQueueRenderer.Content>("""{"playlistPanelContinuation":{"contents":null}}""").playlistPanelRenderer!!.continuations)
    }
}
