/*
 * Tests the song table through the shared Database object: inserting media items, editing titles
 * and artists, likes, play-time totals, favourites, sorted listings and the list flow. Rows come
 * from the song helper of DatabaseTest. Most tests read a query's current result with now(). The
 * last test instead collects the flow and checks that it emits again after a write.
 */
package me.bradalia.database

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.ixtevik.database.models.Album
import app.ixtevik.database.models.Event
import app.ixtevik.database.models.SongAlbumMap
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.enums.SongSortBy
import it.eltavan.rimusic.enums.SortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SongTableTest : DatabaseTest() {
    /**
     * A getter, so each use reads Database.songTable again instead of keeping the value seen when
     * the test object was built.
     */
    private val songs get() = Database.songTable

    @Test
    fun insertsMediaItemOnceAndListsPlayedOnlyOnRequest() {
        val item = MediaItem.Builder().setMediaId("a").setMediaMetadata(
            MediaMetadata.Builder().setTitle("Song A").setArtist("Band").build()
        ).build()
        Database.insertIgnore(item)
        // Same media id "a" with other metadata; the next assertion still sees "Song A", so a
        // second insert of an existing id is ignored rather than merged.
        Database.insertIgnore(item.buildUpon().setMediaMetadata(MediaMetadata.Builder().setTitle("Other").build()).build())
        song("b", playTime = 5)
        // "b" comes from the helper, whose title is its id and whose artist is "artist " plus the
        // id, as the expected pairs show.
        assertEquals(listOf("Song A" to "Band", "b" to "artist b"), songs.all(10, false).now().map { it.title to it.artistsText })
        // Passing true keeps only "b", the one song given play time; "a" has none.
        assertEquals(listOf("b"), songs.all(10, true).now().map { it.id })
        // A limit of 1 cuts the list to its first row, "a".
        assertEquals(listOf("a"), songs.all(1, false).now().map { it.id })
    }

    @Test
    fun findsEditsAndLikesASong() {
        song("a")
        // The update methods return the count of rows changed: 1 for an existing id, 0 for
        // "missing".
        assertEquals(1, songs.updateTitle("a", "New title"))
        assertEquals(1, songs.updateArtists("a", "New band"))
        assertEquals(0, songs.updateTitle("missing", "x"))
        assertEquals("New title" to "New band", songs.findById("a").now()!!.let { it.title to it.artistsText })
        assertNull(songs.findById("missing").now())

        assertFalse(songs.isLiked("a").now())
        // After one toggle likeState is a positive number; a second toggle turns it back to null,
        // and like() sets it again from there.
        assertEquals(1, songs.toggleLike("a"))
        assertTrue(songs.isLiked("a").now())
        assertTrue(songs.likeState("a").now()!! > 0)
        songs.toggleLike("a")
        assertNull(songs.likeState("a").now())
        assertEquals(1, songs.like("a"))
        assertTrue(songs.isLiked("a").now())
    }

    @Test
    fun addsOrSetsListeningTime() {
        song("a")
        // Increment is the default, so the two calls add up: 1000 + 500 = 1500.
        songs.updateTotalPlayTime("a", 1000); songs.updateTotalPlayTime("a", 500)
        assertEquals(1500L, songs.findById("a").now()!!.totalPlayTimeMs)
        // With increment = false the value is overwritten, from 1500 to 7.
        assertEquals(1, songs.updateTotalPlayTime("a", 7, increment = false))
        assertEquals(7L, songs.findById("a").now()!!.totalPlayTimeMs)
    }

    @Test
    fun favouritesAreLikedSongsNewestFirst() {
        song("a"); song("b"); song("c")
        songs.like("b")
        // The pause keeps the two likes from landing on the same clock reading, so the
        // newest-first order of a before b has a strict answer.
        Thread.sleep(2)
        songs.like("a")
        assertEquals(listOf("a", "b"), songs.allFavorites(10).now().map { it.id })
        assertEquals(listOf("a"), songs.allFavorites(1).now().map { it.id })
    }

    @Test
    fun sortsSongsInMemoryAndInTheQueryBothWays() {
        // Ascending by play time gives b (10), c (20), a (30).
        song("a", playTime = 30); song("b", playTime = 10); song("c", playTime = 20)
        fun ids(sortBy: SongSortBy, order: SortOrder = SortOrder.Ascending) = songs.sortAll(sortBy, order).now().map { it.id }
        assertEquals(listOf("b", "c", "a"), ids(SongSortBy.PlayTime))
        assertEquals(listOf("a", "c", "b"), ids(SongSortBy.PlayTime, SortOrder.Descending))

        Database.eventTable.insert(Event("c", timestamp = 1, playTime = 5))
        Database.eventTable.insert(Event("a", timestamp = 2, playTime = 5))
        // Descending by last play: a (timestamp 2), then c (timestamp 1), then b, which has no
        // event.
        assertEquals(listOf("a", "c", "b"), ids(SongSortBy.DatePlayed, SortOrder.Descending))

        Database.albumTable.upsert(Album("x", "modified:Alpha")); Database.albumTable.upsert(Album("y", "Beta"))
        Database.songAlbumMapTable.upsert(SongAlbumMap("a", "y", 0)); Database.songAlbumMapTable.upsert(SongAlbumMap("b", "x", 0))
        // c has no album and comes first. b ("modified:Alpha") comes before a ("Beta"), which raw
        // string order would not give in either case mode, so the sort looks past the "modified:"
        // prefix.
        assertEquals(listOf("c", "b", "a"), ids(SongSortBy.AlbumName))
        song("unplayed")
        // "unplayed" has no play time and drops out with playedOnly. The order is random, so only
        // the set of ids is compared.
        assertEquals(setOf("a", "b", "c"), songs.sortAll(SongSortBy.Random, SortOrder.Ascending, playedOnly = true).now().map { it.id }.toSet())
    }

    @Test
    fun sortsByTitleAndByArtistThroughTheirFlows() {
        // Inserted as b then a, so an a-before-b result cannot come from insertion order. The
        // helper's artist for "a" also sorts first.
        song("b", title = "Zed"); song("a", title = "Alpha")
        for (sortBy in listOf(SongSortBy.Title, SongSortBy.Artist))
            assertEquals(listOf("a", "b"), songs.sortAll(sortBy, SortOrder.Ascending).now().map { it.id })
    }

    @Test
    fun listFlowEmitsAgainAfterAWrite() = runBlocking {
        // UNLIMITED keeps the collector's send from ever suspending while the test waits on
        // receive.
        val lists = Channel<List<String>>(Channel.UNLIMITED)
        val job = launch(Dispatchers.IO) { songs.all(10, false).collect { lists.send(it.map { song -> song.id }) } }
        // Bounds both waits so a missing emission fails the test instead of hanging it.
        withTimeout(5000) {
            assertEquals(emptyList<String>(), lists.receive())
            song("a")
            assertEquals(listOf("a"), lists.receive())
        }
        // The collect never finishes on its own, and runBlocking would wait for the job forever
        // without this cancel.
        job.cancel()
    }
}
