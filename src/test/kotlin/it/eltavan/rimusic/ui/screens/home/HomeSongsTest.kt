package it.eltavan.rimusic.ui.screens.home

import app.ixtevik.android.themed.rimusic.screen.home.HomeSongsKt
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.PlaylistPreview
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.components.BottomSheetMenu
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.screens.ScreenHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.bradalia.database.songs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeSongsTest {
    @Test
    fun sortsPicksAndAddsSongsToAPlaylist() {
        val host = ScreenHost { HomeSongsKt.HomeSongs(it); BottomSheetMenu(LocalMenuState.current) }
        listOf(Song("a", "Alpha"), Song("b", "Beta")).forEach(Database.songTable::insertIgnore)
        val mix = Database.playlistTable.insert(Playlist("Mix"))
        fun first(a: String, b: String) {
            fun ok() = host.dump().let { it.indexOf("\"$a\"") in 0 until it.indexOf("\"$b\"") }
            repeat(100) { if (ok()) return; host.idle(); Thread.sleep(20) }
            assertTrue(host.dump(), ok())
        }

        host.longClick("DateAdded ↓"); host.click("Title"); host.waitFor("Title ↓")
        first("Beta", "Alpha")
        host.click("Title ↓"); host.waitFor("Title ↑")
        first("Alpha", "Beta")

        host.click("Select"); host.click("Beta"); host.click("Add to playlist"); host.click("Mix")
        assertEquals(listOf("Beta"), runBlocking { Database.songPlaylistMapTable.songs(mix).first { it.isNotEmpty() } }.map { it.title })
        assertTrue("selection mode is left", host.dump().contains("\"Select\"") && !host.dump().contains("\"Done\""))

        host.click("Add to playlist"); host.click("New playlist"); host.type("Road"); host.click("Confirm")
        val road = runBlocking { Database.playlistTable.allAsPreview().first { (it as List<PlaylistPreview>).size > 1 } as List<PlaylistPreview> }
            .single { it.playlist.name == "Road" }
        assertEquals(listOf("Alpha", "Beta"), runBlocking { Database.songPlaylistMapTable.songs(road.playlist.id).first { it.size > 1 } }.map { it.title }.sorted())
    }
}
