package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ixtevik.android.Preferences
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
        val font = Preferences.Enum("LyricsFontTest", FontType.SansSerif)
        val rotation = Preferences.Boolean("LyricsRotationTest", false)
        val size = Preferences.Enum("LyricsSizeTest", LyricsFontSize.Medium)
        val synchronized = mutableStateOf(false)
        val screen = Screen {
            val off = List(6) { mutableStateOf(false) }
            Text("Options", Modifier.clickable(onClick = LyricsLambda14(LocalContext.current, Unit, synchronized, off[0], off[1], off[2], off[3],
                off[4], off[5], rotation, rotation, rotation, rotation, rotation, font, font, font, size, font, font, font, font, font,
                LocalMenuState.current, "nvLmSong001", false)))
        }
        screen.click("Options"); screen.click("Synchronized lyrics")
        assertTrue(synchronized.value)
        screen.click("Options"); screen.click("LyricsRotationTest")
        assertTrue(rotation.value)
        screen.click("Options"); screen.click("LyricsFontTest"); screen.click("Serif")
        assertEquals(FontType.Serif, font.value)
        assertNull("a value picked closes the menu", screen.root.find("Cancel"))
        screen.click("Options"); screen.click("LyricsSizeTest"); screen.click("Large")
        assertEquals(LyricsFontSize.Large, size.value)
        screen.click("Options"); screen.click("LyricsSizeTest"); screen.click("Secondary lyrics size")
        assertTrue("the custom sizes dialog", screen.root.find("Close") != null)
        listOf(font, rotation, size).forEach { it.reset() }
    }
}
