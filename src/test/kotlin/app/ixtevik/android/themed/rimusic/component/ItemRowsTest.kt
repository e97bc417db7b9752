/*
 * Renders a liked explicit song, an online song and an album in one host, then checks the texts,
 * badges, image URL and platform label in the host's dump. It also checks that clicking a song
 * while the selector is active selects it and shows a check mark.
 */
package app.ixtevik.android.themed.rimusic.component

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.ixtevik.android.Preferences
import app.ixtevik.android.enums.PlatformIndicatorType
import app.ixtevik.android.themed.rimusic.component.album.AlbumItem
import app.ixtevik.android.themed.rimusic.component.album.AlbumItemLambda12
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongRenderSong
import app.ixtevik.android.themed.rimusic.component.song.SongRenderSongItem
import app.ixtevik.database.models.Album
import app.ixtevik.database.models.Song
import it.eltavan.innertube.Innertube
import it.eltavan.innertube.models.Thumbnails
import it.eltavan.rimusic.ui.screens.ScreenHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemRowsTest {
    @Test
    fun rowsShowTitleArtistsBadgesThumbnailsAndTheirPlatform() {
        // The text indicator makes the online row's platform show as the word Online, which the
        // dump can match.
        Preferences.PLATFORM_INDICATOR_TYPE.value = PlatformIndicatorType.TEXT
        // An active selector turns a click into picking the song.
        val selector = ItemSelector().apply { setActive(true) }
        // The e: prefix must leave the title as Neon Rain and show up as an E badge, and likedAt
        // set to 1 is expected to bring the ♥.
        val liked = Song("s1", "e:Neon Rain", "Nova Lumen", "3:34", "http://art/s1", likedAt = 1)
        val online = Innertube.SongItem("o1", "Onde di Sale", listOf(Innertube.Info("Fiume Rosso", null)), null, "3:51",
            Thumbnails.Thumbnail("http://art/o1", 60, 60))
        val host = ScreenHost { nav ->
            Column {
                SongRenderSong(SongItem, liked, LocalContext.current, null, LocalHapticFeedback.current, false, SongItem.Values.from(),
                    Modifier, true, selector, nav, false, true, {}, {}, {}, {})()
                SongRenderSongItem(SongItem, online, LocalContext.current, null, LocalHapticFeedback.current, false, SongItem.Values.from(),
                    Modifier, nav, false, {}, {}, {}, {})()
                AlbumItemLambda12(AlbumItem, Album("a1", "City Lights", "http://art/a1", "2021", "Nova Lumen"), 108.dp,
                    AlbumItem.Values.from(), nav, Modifier, true, true, {}, {}, 0, 0, 0)()
            }
        }
        val dump = host.dump()
        // Quoted entries are texts and image= marks an image URL. Each failing check prints the
        // whole dump.
        listOf("\"E\"", "\"♥\"", "\"Neon Rain\"", "\"Nova Lumen\"", "image=http://art/s1", "\"Onde di Sale\"", "\"Online\"", "\"City Lights\"", "\"2021\"")
            .forEach { assertTrue("$it in\n$dump", it in dump) }
        assertTrue("the explicit mark is not part of the title", "e:Neon" !in dump)

        host.click("Neon Rain")
        assertEquals("a click while selecting picks the song", listOf(liked), selector.toList())
        // The fresh dump must now show the ✓ of a selected row.
        assertTrue(host.dump().contains("\"✓\""))
    }
}
