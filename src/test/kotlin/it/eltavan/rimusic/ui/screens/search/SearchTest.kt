/*
 * Runs the search routes inside a ScreenHost whose home is HomeArtists. Online suggestions and
 * results play songs through host.player, and past searches can be forgotten. A podcast result
 * opens its page, and the local song search filters the library by title or artist. Tests move by
 * route name, type into the field and wait for texts to appear; two of them release the player at
 * the end.
 */
package it.eltavan.rimusic.ui.screens.search

import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.screens.ScreenHost
import it.eltavan.rimusic.ui.screens.home.HomeArtists
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val host = ScreenHost { HomeArtists(it) }

    @Test
    fun searchesOnlineFromTheSuggestionsAndKeepsTheSearch() {
        host.go(NavRoutes.search.name)
        host.type("neon")
        host.waitFor("Suggestions")
        // Clicking a suggested song plays it; a long click opens its menu, where Enqueue adds a
        // second queue entry.
        host.click("Neon Rain")
        assertEquals("the recommended song plays", "nvLmSong001", host.player.currentMediaItem?.mediaId)
        host.longClick("Neon Rain"); host.click("Enqueue")
        assertEquals("its menu queues it", 2, host.player.mediaItemCount)

        host.type("silver")
        // Typing alone does not search; the full search runs from the "Search …" entry and opens
        // the results page.
        host.click("Search Silver Rain")
        host.waitFor("Results for \"Silver Rain\"")
        host.click("Silver Rain")
        assertEquals("nvLmSong003", host.player.currentMediaItem?.mediaId)

        host.click("Search again")
        host.type("silver")
        host.waitFor("Past searches")
        // After the entry is forgotten, typing "silve" must no longer bring up the Past searches
        // header.
        host.click("Forget Silver Rain")
        host.type("silve")
        // Alternates idling with 20 ms sleeps, 20 times, so the updated history can reach the
        // screen before the header is checked.
        repeat(20) { host.idle(); Thread.sleep(20) }
        assertNull(host.screen.find("Past searches"))
        host.player.release()
    }

    @Test
    fun aPodcastResultOpensItsPage() {
        host.go(NavRoutes.search.name)
        host.type("liner"); host.click("Search Liner Notes"); host.click("Liner Notes")
        host.waitFor("Mixing in small rooms")
    }

    @Test
    fun searchesTheLibraryByTitleOrArtist() {
        // The two songs differ in both title and artist, so "fiume" matches only the second one,
        // by its artist.
        listOf(Song("a", "Neon Rain", "Nova Lumen"), Song("b", "Notte Blu", "Fiume Rosso")).forEach(Database.songTable::insertIgnore)
        host.go(NavRoutes.localSongSearch.name)
        host.type("fiume")
        host.waitFor("Notte Blu")
        assertNull(host.screen.find("Neon Rain"))
    }

    @Test
    fun aPlayedSongKeepsItsArtistAndLeadsThereFromTheLibrary() {
        host.go(NavRoutes.search.name); host.type("neon"); host.click("Neon Rain")
        // Going back from the player shows the played song's artist, showing it was stored along
        // with the song.
        host.nav.popBackStack(); host.waitFor("Nova Lumen")
        host.go(NavRoutes.localSongSearch.name); host.type("neon"); host.longClick("Neon Rain")
        host.click("Go to artist"); host.waitFor("Follow")
        // Deleting from the library removes the song row, so findById then emits null.
        host.go(NavRoutes.localSongSearch.name); host.type("neon"); host.longClick("Neon Rain"); host.click("Delete from library")
        assertNull(runBlocking { Database.songTable.findById("nvLmSong001").first() })
        host.player.release()
    }
}
