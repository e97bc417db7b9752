/*
 * Drives the whole app under Robolectric on SDK 35. Each test starts MainActivity with
 * startMainActivity, acts through step strings such as "click:LABEL", "hold:LABEL", "type:TEXT" or
 * "wait:MILLIS", and reads the composed node tree through screen, find and dump. Preferences set
 * before the start shape the first composition; those changed afterwards need idle() before the
 * tree shows them. Every test that changes a preference resets it at its end.
 */
package it.eltavan.rimusic

import androidx.compose.ui.graphics.Color
import androidx.media3.exoplayer.offline.Download
import app.ixtevik.android.Preferences
import app.ixtevik.database.models.Album
import app.ixtevik.database.models.Artist
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.enums.ColorPaletteMode
import it.eltavan.rimusic.enums.ColorPaletteName
import it.eltavan.rimusic.enums.FontType
import it.eltavan.rimusic.enums.NavigationBarPosition
import it.eltavan.rimusic.enums.NavigationBarType
import it.eltavan.rimusic.enums.PlayerPosition
import it.eltavan.rimusic.enums.ThumbnailRoundness
import it.eltavan.rimusic.ui.styling.ColorPalette
import it.eltavan.rimusic.ui.styling.colorPaletteOf
import it.eltavan.rimusic.ui.styling.dynamicColorPaletteOf
import it.eltavan.rimusic.utils.forcePlayAtIndex
import it.eltavan.rimusic.utils.resize
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.bradalia.impl.DownloadHelperImpl
import me.bradalia.ixtevik.nightly.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityTest {
    @Test
    fun startShowsHomeWithThePlayerServiceBoundAndMovesBetweenRoutes() {
        val activity = startMainActivity().get()
        // The player that the activity's bound service hands out is the same instance the
        // application's singleton component provides.
        assertSame((activity.application as MainApplication).singletonC.providesExoPlayerProvider.get(), activity.binder!!.player)
        // Home opens on Quick picks, so that tab's row is the checked one.
        assertTrue(activity.screen.find("Quick picks")!!.parent!!.dump().startsWith("Row checked clickable"))
        activity.step("click:Search")
        assertTrue(activity.screen.dump().contains("TextField"))
        activity.step("back")
        // Coming back from search leaves Songs unselected, so the home tab is unchanged.
        assertTrue(activity.screen.find("Songs")!!.parent!!.dump().startsWith("Row unchecked clickable"))
    }

    @Test
    fun theLayoutSettingsPlaceTheTabsTheMiniPlayerAndTheCoverCorners() {
        // These four are set before the start, so the first layout already uses them.
        Preferences.NAVIGATION_BAR_POSITION.value = NavigationBarPosition.Left
        Preferences.NAVIGATION_BAR_TYPE.value = NavigationBarType.IconOnly
        Preferences.PLAYER_POSITION.value = PlayerPosition.Top
        Preferences.THUMBNAIL_CORNER_RADIUS.value = 20
        val activity = startMainActivity().get()
        val item = albumItems()[0]
        activity.binder!!.player.setMediaItem(item)
        // Lets the player's new item reach the composition before the mini player is looked up.
        idle()
        // The tabs are icons, described by their labels, in a column left of the chosen tab.
        val tabs = activity.screen.find("Songs")!!.also { assertEquals("Icon", it.kind) }.parent!!.parent!!
        assertEquals("Column", tabs.kind)
        // Being its parent's first child puts the tab column on the left.
        assertSame(tabs, tabs.parent!!.children.first())
        // The mini player is above the screens.
        val app = activity.screen.find("Search")!!.parent!!.parent!!
        // The middle row is the mini player, placed before the NavHost that holds the screens, as
        // PlayerPosition.Top asks.
        assertEquals(listOf("Row", "Row", "NavHost"), app.children.map { it.kind })
        assertTrue(app.children[1].find(item.mediaMetadata.title.toString()) != null)
        activity.step("click:${item.mediaMetadata.title}")
        // The click opens the player, whose cover clips at 20% because THUMBNAIL_CORNER_RADIUS is
        // 20.
        assertTrue(activity.screen.dump().contains("Box clickable clip(RoundedCornerShape(20%))"))
        listOf(Preferences.NAVIGATION_BAR_POSITION, Preferences.NAVIGATION_BAR_TYPE, Preferences.PLAYER_POSITION,
            Preferences.THUMBNAIL_CORNER_RADIUS).forEach { it.reset() }
    }

    @Test
    fun appearanceFollowsThePaletteAndThemeSettings() {
        val activity = startMainActivity().get()
        // A palette shows when its background0 colour appears as a background in the dump.
        fun shows(palette: ColorPalette) = assertTrue(activity.screen.dump().contains("background(color=${palette.background0},"))
        // The test device is in light mode.
        shows(colorPaletteOf(ColorPaletteName.Default, ColorPaletteMode.System, true))
        Preferences.THEME_MODE.value = ColorPaletteMode.Dark
        idle()
        // Setting the theme mode to Dark switches the Default palette to its dark form.
        shows(colorPaletteOf(ColorPaletteName.Default, ColorPaletteMode.Dark, true))
        // toInt makes the ARGB literal a signed Int for the Color(Int) constructor.
        Preferences.CUSTOM_COLOR.value = Color(0xFF20A040.toInt())
        Preferences.COLOR_PALETTE.value = ColorPaletteName.CustomColor
        idle()
        // A custom colour follows the device's mode, not the theme setting.
        shows(dynamicColorPaletteOf(Color(0xFF20A040.toInt()), true))
        Preferences.COLOR_PALETTE.value = ColorPaletteName.MaterialYou
        idle()
        // Material You builds its palette from the device's accent colour that monet reports.
        shows(dynamicColorPaletteOf(Color(activity.monet.getAccentColor(activity)), true))
        listOf(Preferences.THEME_MODE, Preferences.CUSTOM_COLOR, Preferences.COLOR_PALETTE).forEach { it.reset() }
    }

    @Test
    fun theCurrentSongsVideoClosesOntoItsArtworkFullSizeWhichAClickCloses() {
        val activity = startMainActivity().get()
        val item = albumItems()[0]
        activity.binder!!.player.setMediaItem(item)
        idle()
        // Opens the player from the mini player's title, then its video.
        listOf("click:${item.mediaMetadata.title}", "click:Video").forEach(activity::step)
        assertTrue(activity.screen.dump().contains("\"video ${item.mediaId}\""))
        activity.step("click:close video")
        assertFalse(activity.screen.dump().contains("video ${item.mediaId}"))
        // The full-size artwork is the artwork URI resized to 1200 × 1200.
        val artwork = "image=${item.mediaMetadata.artworkUri.toString().resize(1200, 1200)},"
        // A lambda so each call rescans the current tree for a clickable top-level child that
        // draws that artwork.
        val fullSize = { activity.screen.children.firstOrNull { it.onClick != null && artwork in it.dump() } }
        // A click on the artwork closes it.
        fullSize()!!.onClick!!()
        idle()
        assertNull(fullSize())
    }

    @Test
    fun anOnlineSongsLongClickOpensItsMenu() {
        val activity = startMainActivity().get()
        // Searches "silver", picks the suggestion, long-presses the result to open its menu and
        // enqueues it.
        listOf("click:Search", "type:silver", "click:Search Silver Rain", "hold:Silver Rain", "click:Enqueue").forEach(activity::step)
        // Enqueued into an empty player, the song becomes the current item.
        assertEquals("nvLmSong003", activity.binder!!.player.currentMediaItem?.mediaId)
        // The menu closes once its action runs.
        assertFalse(activity.screen.dump().contains("\"Enqueue\""))
    }

    @Test
    fun theHomeTabsEachShowTheirOwnRows() {
        val activity = startMainActivity().get()
        // One row for each home tab; the tabs read them from the database.
        Database.songTable.insertIgnore(Song("s1", "Harbor Lights"))
        Database.albumTable.upsert(Album("a1", "City Lights", bookmarkedAt = 1))
        Database.artistTable.upsert(Artist("r1", "Nova Lumen", bookmarkedAt = 1))
        Database.playlistTable.insert(Playlist("Evening"))
        // Songs comes last again, to check that a tab reopens after the others have been shown.
        listOf("Songs" to "Harbor Lights", "Albums" to "City Lights", "Playlists" to "Evening", "Artists" to "Nova Lumen",
            "Songs" to "Harbor Lights").forEach { (tab, row) ->
            activity.step("click:$tab")
            // Rows come from database queries a moment later, so the loop waits for them before
            // asserting.
            idleUntil { activity.screen.find(row) != null }
            assertTrue(tab, activity.screen.find(row) != null)
        }
        "click:Settings;back".split(';').forEach(activity::step)
        idleUntil { activity.screen.find("Harbor Lights") != null }
        assertTrue("the tab is kept on coming back", activity.screen.find("Harbor Lights") != null)
    }

    @Test
    fun aSongFoundFromTheKeyboardDownloadsFromItsMenuOnlineInTheChosenFontAndRoundness() {
        // Set before the start, so every text and thumbnail is first drawn with them.
        Preferences.FONT.value = FontType.Monospace
        Preferences.THUMBNAIL_BORDER_RADIUS.value = ThumbnailRoundness.Light
        val activity = startMainActivity().get()
        "click:Search;type:Rain;enter;hold:Neon Rain;click:Download;wait:3000".split(';').forEach(activity::step)
        // The completed download is read from the download manager behind the app's download
        // helper.
        val downloads = ((activity.application as MainApplication).singletonC.providesDownloadHelperProvider.get() as DownloadHelperImpl).downloadManager
        assertEquals(Download.STATE_COMPLETED, downloads.downloadIndex.getDownload("nvLmSong001")?.state)
        val screen = activity.screen.dump()
        // Monospace at 12 sp for the title, and Light roundness as a 2 dp corner.
        assertTrue(screen.contains("Text \"Neon Rain\" font(Monospace, 12.0.sp)") && screen.contains("Box clip(RoundedCornerShape(2.0.dp))"))
        "click:Settings;click:Network".split(';').forEach(activity::step)
        // startMainActivity gives the device validated internet, so the network settings show no
        // offline message.
        assertNull(activity.screen.find(activity.getString(R.string.no_internet)))
        listOf(Preferences.FONT, Preferences.THUMBNAIL_BORDER_RADIUS).forEach { it.reset() }
    }

    @Test
    fun anAlbumSongsMenuEditsItsTitleAndOpensItsDetails() {
        val activity = startMainActivity().get()
        // Opens the album from the artist page, long-presses a song and renames it through its
        // menu. The waits let the page load and the database write land.
        listOf("click:Search", "type:nova", "click:Search Nova Lumen", "click:City Lights", "wait:500", "hold:Harbor Lights",
            "click:Edit title", "type:Harbor Nights", "click:Confirm", "wait:500").forEach(activity::step)
        // The database holds the new title; first() takes the flow's current value.
        assertEquals("Harbor Nights", runBlocking { Database.songTable.findById("nvLmSong004").first() }?.title)
        // The row still shows under its old label, so it is held again to open the details.
        listOf("hold:Harbor Lights", "click:Details", "wait:200").forEach(activity::step)
        assertTrue(activity.screen.dump().contains("\"Harbor Nights\""))
    }

    @Test
    fun thePlayersGoToMenuClosesItAndOpensTheScreen() {
        val activity = startMainActivity().get()
        // Fills the queue with the album and pauses, so the mini player shows the first song
        // without playback running.
        activity.binder!!.player.forcePlayAtIndex(albumItems(), 0)
        activity.binder!!.player.pause()
        // Opens the player from the song's title, then its Go to menu, then the search route.
        listOf("click:Neon Rain", "click:Go to", "click:search").forEach(activity::step)
        val screen = activity.screen.dump()
        // The search screen's text field shows, and the menu is gone.
        assertTrue(screen.contains("TextField"))
        assertFalse(screen.contains("\"Go to\""))
    }

    @Test
    fun thePlayersSpeedGridSetsTheSpeed() {
        val activity = startMainActivity().get()
        val items = albumItems()
        activity.binder!!.player.forcePlayAtIndex(items, 0)
        idle()
        // The click label is the title without an "e:" prefix, in case the title carries one.
        activity.step("click:${items[0].mediaMetadata.title.toString().removePrefix("e:")}")
        activity.step("click:2x")
        // The 2x cell sets the player's playback speed to 2.
        assertEquals(2f, activity.binder!!.player.playbackParameters.speed)
    }
}
