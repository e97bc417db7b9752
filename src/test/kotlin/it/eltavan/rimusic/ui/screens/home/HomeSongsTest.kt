/*
 * Tests the home songs list and the home playlists list on ScreenHost. The songs tests cover sort
 * fields and direction, and selecting songs and adding them to an existing or a new playlist. They
 * also cover the built-in lists for liked, cached and most played songs, and on-device songs by
 * folder. The playlists test covers sorting by name and by song count. first polls the tree dump
 * until one label appears before another.
 */
package it.eltavan.rimusic.ui.screens.home

import app.ixtevik.android.themed.rimusic.screen.home.HomeSongsKt
import app.ixtevik.database.models.Playlist
import androidx.media3.common.Player
import app.ixtevik.database.models.PlaylistPreview
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.albumItems
import it.eltavan.rimusic.fillMediaStore
import it.eltavan.rimusic.idleUntil
import it.eltavan.rimusic.utils.forcePlayAtIndex
import it.eltavan.rimusic.ui.screens.ScreenHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.bradalia.database.songs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeSongsTest {
    /**
     * Checks that a's quoted label first appears before b's, polling up to 100 times with 20 ms
     * sleeps, about two seconds. If b is missing, indexOf gives -1, the range 0 until -1 is empty,
     * and the check fails.
     */
    private fun ScreenHost.first(a: String, b: String) {
        fun ok() = dump().let { it.indexOf("\"$a\"") in 0 until it.indexOf("\"$b\"") }
        repeat(100) { if (ok()) return; idle(); Thread.sleep(20) }
        assertTrue(dump(), ok())
    }

    @Test
    fun sortsPicksAndAddsSongsToAPlaylist() {
        val host = ScreenHost { HomeSongsKt.HomeSongs(it) }
        listOf(Song("a", "Alpha"), Song("b", "Beta")).forEach(Database.songTable::insertIgnore)
        val mix = Database.playlistTable.insert(Playlist("Mix"))
        // A long press on the sort chip opens the sort fields; the chip's label shows the field
        // and the direction.
        host.longClick("DateAdded ↓"); host.click("Title"); host.waitFor("Title ↓")
        // Title ↓ puts Beta before Alpha, a descending order.
        host.first("Beta", "Alpha")
        // A plain click on the chip flips the direction.
        host.click("Title ↓"); host.waitFor("Title ↑")
        host.first("Alpha", "Beta")
        host.longClick("Title ↑"); host.click("Random")
        assertEquals("a random sort has no order", listOf(null, null, null), listOf("Title ↑", "Random ↑", "Random ↓").map { host.screen.find(it) })

        // Select starts selection mode, Beta is picked, and adding it to Mix leaves selection
        // mode.
        host.click("Select"); host.click("Beta"); host.click("Add to playlist"); host.click("Mix")
        assertEquals(listOf("Beta"), runBlocking { Database.songPlaylistMapTable.songs(mix).first { it.isNotEmpty() } }.map { it.title })
        assertTrue("selection mode is left", host.dump().contains("\"Select\"") && !host.dump().contains("\"Done\""))
        // Picking a playlist opened it; back on the songs, the picker also makes a new one.
        host.nav.popBackStack(); host.waitFor("Alpha")
        host.click("Add to playlist"); host.click("New playlist"); host.type("Road"); host.click("Confirm")
        // Waits until a second playlist exists, then takes the one named Road; the test expects
        // both songs in it.
        val road = runBlocking { Database.playlistTable.allAsPreview().first { (it as List<PlaylistPreview>).size > 1 } as List<PlaylistPreview> }
            .single { it.playlist.name == "Road" }
        // Sorted because the order in which the songs are read from Road is not fixed.
        assertEquals(listOf("Alpha", "Beta"), runBlocking { withTimeout(5000) { Database.songPlaylistMapTable.songs(road.playlist.id).first { it.size > 1 } } }.map { it.title }.sorted())
    }

    @Test
    fun builtInListsShowLikedCachedAndMostPlayedSongs() {
        val host = ScreenHost { HomeSongsKt.HomeSongs(it) }
        // One album song is played to its end, so it can show under Offline and Top.
        host.player.forcePlayAtIndex(albumItems().take(1), 0)
        idleUntil { host.player.playbackState == Player.STATE_ENDED }
        Database.songTable.insertIgnore(Song("b", "Beta"))
        // Only b is liked, so Favorites should show Beta and not the played song.
        Database.songTable.toggleLike("b")
        // The chip shows the active list and is clicked to open the choices, so its current label
        // has to be tracked.
        var current = "All"
        fun shows(list: String, song: String, not: String) {
            host.click(current); host.click(list); host.waitFor(song)
            current = list
            assertFalse(host.dump().contains("\"$not\""))
        }
        shows("Favorites", "Beta", "Neon Rain")
        shows("Offline", "Neon Rain", "Beta")
        shows("Top", "Neon Rain", "Beta")
        host.player.release()
    }

    @Test
    fun onDeviceSongsShowByFolder() {
        // The media store is filled before the host is built, so the on-device list has the files
        // from its first load.
        fillMediaStore()
        val host = ScreenHost { HomeSongsKt.HomeSongs(it) }
        host.click("All"); host.click("On device"); host.click("Rock"); host.waitFor("Harbor Lights")
        assertFalse(host.dump().contains("Blue Hour"))
        // The current folder's path is clicked to choose another folder, Jazz.
        host.click("/storage/emulated/0/Music/Rock/"); host.click("Jazz"); host.waitFor("Blue Hour")
    }

    @Test
    fun playlistsSortByNameAndSongCount() {
        val host = ScreenHost { HomePlaylists(it) }
        Database.playlistTable.insert(Playlist("Zen"))
        Database.songTable.insertIgnore(Song("a", "A"))
        // Zen has no songs; Alpha has one.
        Database.songPlaylistMapTable.insertIgnore("a", Database.playlistTable.insert(Playlist("Alpha")))
        host.longClick("DateAdded ↓"); host.click("Name"); host.click("Name ↓")
        // After Name is picked the chip reads Name ↓, and the click flips it to ascending, so
        // Alpha comes before Zen.
        host.first("Alpha", "Zen")
        host.longClick("Name ↑"); host.click("SongCount")
        // Sorted by song count, Zen with no songs comes before Alpha with one.
        host.first("Zen", "Alpha")
    }
}
