/*
 * Walks the settings screen inside a ScreenHost whose home shows a "home" text and QuickPicks,
 * checking that each section writes the preference objects the app reads. One long test goes in
 * turn through the interface font, appearance presets, account login, the song cache size, the
 * presence token, quick picks and licenses. A second test checks that typing in a section filters
 * its rows.
 */
package it.eltavan.rimusic.ui.screens.settings

import androidx.compose.foundation.text.BasicText
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.screens.settings.player.PlayerAppearancePreferences
import it.eltavan.rimusic.enums.ColorPaletteName
import it.eltavan.rimusic.enums.FontType
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.enums.PlayerType
import it.eltavan.rimusic.enums.ThumbnailType
import it.eltavan.rimusic.ui.screens.ScreenHost
import it.eltavan.rimusic.ui.screens.home.QuickPicks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val host = ScreenHost { nav -> BasicText("home"); QuickPicks(nav) }

    @Test
    fun eachSectionStoresWhatTheAppReads() {
        host.go(NavRoutes.settings.name)
        host.click("User interface"); host.click("Font"); host.click("Serif")
        assertEquals(FontType.Serif, Preferences.FONT.value)

        // One preset sets several preferences at once: the Modern preset gives the Modern player,
        // the Essential thumbnail and the Dynamic palette, then closes its dialog.
        host.click("Appearance"); host.click("Presets"); host.click("Modern preset")
        assertEquals(PlayerType.Modern to ThumbnailType.Essential, PlayerAppearancePreferences.PLAYER_TYPE.value to PlayerAppearancePreferences.THUMBNAIL_TYPE.value)
        assertEquals(ColorPaletteName.Dynamic, Preferences.COLOR_PALETTE.value)
        assertNull("the preset closes its dialog", host.screen.find("Essential preset"))

        // A cookie is set beforehand so the test can tell that turning login on keeps it and
        // turning it off clears it.
        Preferences.YOUTUBE_COOKIES.value = "SAPISID=1"
        host.click("Account"); host.click("Enable login")
        assertEquals("SAPISID=1", Preferences.YOUTUBE_COOKIES.value)
        host.click("Enable login")
        assertEquals("switching login off forgets the account", "", Preferences.YOUTUBE_COOKIES.value)

        host.click("Data")
        // The cache slider is the Slider inside the first Row under the label's parent.
        val slider = host.screen.find("Song cache (MB)")!!.parent!!.children.first { it.kind == "Row" }.children.first { it.kind == "Slider" }
        // A value of 2048 sent through the callback is stored as the int 2048 in EXO_CACHE_SIZE.
        slider.onValueChange!!(2048f); host.idle()
        assertEquals(2048, Preferences.profilePreferences.EXO_CACHE_SIZE.value)
        // Both the presence switch and the token typed into the dialog are checked after Confirm.
        host.click("General"); host.click("Discord presence"); host.click("Discord token"); host.type("secret", 1); host.click("Confirm")
        assertEquals(true to "secret", Preferences.DISCORD_PRESENCE.value to Preferences.DISCORD_TOKEN.value)
        host.click("Restart the player service")
        // The restart button disappears once the restart has run.
        assertNull("the service restarted", host.screen.find("Restart the player service"))

        // Show charts starts on, so this click turns the charts off; popping back to the home then
        // shows New albums without Charts.
        host.click("Quick picks"); host.click("Show charts")
        host.nav.popBackStack(); host.idle()
        assertNotNull(host.screen.find("New albums"))
        assertNull("quick picks leave out the charts", host.screen.find("Charts"))

        host.go(NavRoutes.settings.name); host.click("Other"); host.click("Licenses")
        // The licenses list loads after a delay, so the test waits until a known library entry
        // appears.
        host.waitFor("jsoup")
    }

    @Test
    fun searchLeavesOutRowsThatDontMatch() {
        host.go(NavRoutes.settings.name)
        host.click("User interface")
        // Typing filters the rows by their text, so "font" keeps the system font row and drops
        // Language.
        host.type("font")
        assertNotNull(host.screen.find("Use the system font"))
        assertNull(host.screen.find("Language"))
    }
}
