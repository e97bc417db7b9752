package it.eltavan.rimusic.ui.screens

import android.content.Context
import androidx.compose.foundation.text.BasicText
import app.ixtevik.android.Preferences
import app.ixtevik.database.models.Event
import app.ixtevik.database.models.Format
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.enums.NavRoutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.bradalia.database.songs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val host = ScreenHost { BasicText("home") }

    private fun order(vararg labels: String) = host.dump().let { dump ->
        assertEquals(labels.toList(), labels.sortedBy { dump.indexOf("\"$it\"").also { i -> assertTrue("$it in\n$dump", i >= 0) } })
    }

    @Test
    fun libraryScreensShowTheirData() {
        val now = System.currentTimeMillis()
        listOf(Song("s1", "Neon Rain", "Nova Lumen", totalPlayTimeMs = 180_000), Song("s2", "Eisblumen")).forEach(Database.songTable::insertIgnore)
        Database.eventTable.insert(Event("s1", now - 86_400_000L * 30, 180_000))
        Database.eventTable.insert(Event("s2", now, 60_000))
        Database.formatTable.upsert(Format("s1", mimeType = "audio/webm", bitrate = 160_000))
        val playlist = Playlist("Mix").let { it.copy(id = Database.playlistTable.insert(it)) }
        Database.mapIgnore(playlist, Song("s1", "Neon Rain"))

        host.go(NavRoutes.history.name); host.waitFor("Neon Rain")
        order("Eisblumen", "Neon Rain")
        host.go("${NavRoutes.statistics.name}/OneWeek"); host.waitFor("Eisblumen")
        assertEquals("a month ago is outside the week", null, host.screen.find("Neon Rain"))
        host.click("All"); host.waitFor("Neon Rain")
        order("Neon Rain", "Eisblumen")
        host.go("${NavRoutes.songDetails.name}/s1"); host.waitFor("Listened 3 min"); host.waitFor("160 kbps")
        host.go("${NavRoutes.localPlaylist.name}/${playlist.id}"); host.waitFor("Mix"); host.waitFor("Neon Rain")
        host.click("Play")
        assertEquals("s1", host.player.currentMediaItem?.mediaId)
        val other = Database.playlistTable.insert(Playlist("Other"))
        host.click("Add to playlist"); host.click("Other")
        assertEquals("s1", runBlocking { Database.songPlaylistMapTable.songs(other).first { it.isNotEmpty() } }.single().id)
        host.player.release()
    }

    @Test
    fun onlineScreensShowTheServicesData() {
        host.go("${NavRoutes.podcast.name}/MPSPPLstandinTalks01"); host.click("Mixing in small rooms")
        assertEquals("lnEpisode01", host.player.currentMediaItem?.mediaId)
        host.waitFor("❚❚ Mixing in small rooms")

        host.go("${NavRoutes.YT_ARTIST.name}/UCkaltesLicht0000000003"); host.click("Follow")
        assertEquals("the picture is described by name, no album line is empty", listOf(null, null), listOf("UCkaltesLicht0000000003", "").map { host.screen.find(it) })
        host.go(NavRoutes.newAlbums.name); host.waitFor("New albums of your artists")
        order("New albums of your artists", "Nachtzug", "City Lights", "Mare Aperto")

        host.go(NavRoutes.moods.name); host.click("Chill"); host.click("Rainy Day Mix"); host.click("Play")
        assertEquals("nvLmSong001", host.player.currentMediaItem?.mediaId)
        host.player.pause(); host.click("Play next")
        assertEquals("nvLmSong001", host.player.getMediaItemAt(host.player.currentMediaItemIndex + 1).mediaId)

        host.go("${NavRoutes.YT_ALBUM.name}/MPREb_mareAperto02"); host.waitFor("Notte Blu"); host.click("Save to library")
        host.go(NavRoutes.history.name)
        assertEquals("Mare Aperto", runBlocking { Database.albumTable.allBookmarked().first { it.isNotEmpty() } }.single().title)
        host.player.release()
    }

    @Test
    fun picksTheChartsCountryAndAProfile() {
        host.go(NavRoutes.charts.name); host.waitFor("Top songs · United States")
        host.click("Country"); host.click("Italy")
        assertEquals("IT", Preferences.CHARTS_COUNTRY.value)
        host.waitFor("Top songs · Italy")

        host.go(NavRoutes.profiles.name)
        host.type("work"); host.click("Add profile"); host.click("work")
        assertEquals("work", host.activity.getSharedPreferences("profiles", Context.MODE_PRIVATE).getString("ActiveProfile", null))
        assertNotNull(host.screen.find("Active: restart the app to use it"))
    }
}
