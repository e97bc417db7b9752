/*
 * Checks preference entries against the SharedPreferences files behind them. Values outlive a
 * rebuilt entry, entries follow the active profile's files, and reset removes the key. Changes
 * reach both the composables reading an entry and the file's own listeners, whoever wrote them.
 */
package app.ixtevik.android

import android.content.SharedPreferences
import android.os.Looper
import androidx.compose.runtime.Composition
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.MainApplication
import it.eltavan.rimusic.enums.ColorPaletteMode
import it.eltavan.rimusic.utils.preferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PreferencesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Done before each test so that code getting its context through Dependencies finds this
        // application.
        Dependencies.application = context as MainApplication
    }

    @Test
    fun valueWrittenThroughAnEntryIsReadAfterARestart() {
        Preferences.THEME_MODE.value = ColorPaletteMode.Dark
        // A restarted app builds its entries anew over the same file.
        assertEquals(ColorPaletteMode.Dark, Preferences.Enum("ThemeMode", ColorPaletteMode.System).value)

        context.preferences.edit().putString("ThemeMode", "NoLongerAMode").commit()
        // A stored name that matches no constant falls back to the entry's default, System.
        assertEquals(ColorPaletteMode.System, Preferences.Enum("ThemeMode", ColorPaletteMode.System).value)
    }

    @Test
    fun entriesLiveInTheActiveProfilesFiles() {
        // Written straight to the profiles file before this test touches any entry, which makes
        // work the active profile.
        context.getSharedPreferences("profiles", 0).edit().putString("ActiveProfile", "work").commit()
        Preferences.Boolean("UseSystemFont", false).value = true
        Preferences.YOUTUBE_COOKIES.value = "SID=1"

        assertEquals(true, context.getSharedPreferences("preferences_work", 0).getBoolean("UseSystemFont", false))
        assertEquals("SID=1", context.getSharedPreferences("private_preferences_work", 0).getString("YouTubeCookies", null))
        // The file without a profile suffix is left alone.
        assertEquals(false, context.getSharedPreferences("preferences", 0).contains("UseSystemFont"))

        Preferences.YOUTUBE_COOKIES.reset()
        // After reset the entry reads empty again, and the key is gone from the file.
        assertEquals("", Preferences.YOUTUBE_COOKIES.value)
        assertEquals(false, context.getSharedPreferences("private_preferences_work", 0).contains("YouTubeCookies"))
    }

    @Test
    fun changeRecomposesReadersAndReachesTheFilesListeners() {
        val seen = mutableListOf<Boolean>()
        // The content block runs on each composition, so seen records every value this composition
        // read.
        Composition().setContent { seen += Preferences.USE_SYSTEM_FONT.value }
        val keys = mutableListOf<String?>()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> keys += key }
        context.preferences.registerOnSharedPreferenceChangeListener(listener)

        Preferences.USE_SYSTEM_FONT.value = true
        // Idling the main looper runs the recomposition and delivers the listener call before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), seen)
        assertEquals(listOf("UseSystemFont"), keys)

        // A write that bypasses the entry reaches its readers too.
        context.preferences.edit().putBoolean("UseSystemFont", false).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), seen)
    }
}
