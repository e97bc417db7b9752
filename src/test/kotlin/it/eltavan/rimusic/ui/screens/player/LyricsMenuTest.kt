/*
 * Drives the lyrics options menu through a clickable "Options" text whose onClick is a
 * LyricsLambda14. That lambda is built from the context, a local state for the synchronized-lyrics
 * switch, six more boolean states, the LyricsPreferences entries, the menu state and a song id.
 * Each step reopens the menu, picks an entry and checks the state or preference it changed. The
 * preferences touched along the way are reset at the end.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import it.eltavan.rimusic.Screen
import it.eltavan.rimusic.enums.FontType
import it.eltavan.rimusic.enums.LyricsFontSize
import it.eltavan.rimusic.ui.components.LocalMenuState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LyricsMenuTest {
    @Test
    fun theOptionsMenuShowsAViewFlipsASwitchAndPicksAValue() {
        val o = LyricsPreferences
        // A plain local state rather than a preference, so the flip made by the menu is read
        // straight from this object.
        val synchronized = mutableStateOf(false)
        val screen = Screen {
            // None of these six states is checked later; they only fill the lambda's remaining
            // switch parameters.
            val off = List(6) { mutableStateOf(false) }
            Text("Options", Modifier.clickable(onClick = LyricsLambda14(LocalContext.current, Unit, synchronized, off[0], off[1], off[2], off[3],
                off[4], off[5], o.BUTTON_ROTATION, o.FULLSCREEN, o.LANDSCAPE_FULLSCREEN, o.ANIMATED_BACKGROUND, o.QUEUE_LOOP, o.JUSTIFY, o.COLOR,
                o.BACKGROUND, o.FONT_SIZE, o.LINE_SPACING, o.TIME_LABEL, o.COVER_ROTATION, o.FONT, o.BUTTON,
                LocalMenuState.current, "nvLmSong001", false)))
        }
        screen.click("Options"); screen.click("Synchronized lyrics")
        assertTrue(synchronized.value)
        screen.click("Options"); screen.click("Button rotation")
        assertTrue(o.BUTTON_ROTATION.value)
        screen.click("Options"); screen.click("Font"); screen.click("Serif")
        assertEquals(FontType.Serif, o.FONT.value)
        assertNull("a value picked closes the menu", screen.root.find("Cancel"))
        screen.click("Options"); screen.click("Font size"); screen.click("Large")
        assertEquals(LyricsFontSize.Large, o.FONT_SIZE.value)
        // This entry of the size submenu sets no size value and opens a dialog instead; its Close
        // button is taken as the sign that the dialog is up.
        screen.click("Options"); screen.click("Font size"); screen.click("Secondary lyrics size")
        assertTrue("the custom sizes dialog", screen.root.find("Close") != null)
        // Only the preferences this test changed are reset, so later tests start from their
        // defaults; synchronized is local and needs no reset.
        listOf(o.FONT, o.BUTTON_ROTATION, o.FONT_SIZE).forEach { it.reset() }
    }
}
