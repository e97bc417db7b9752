/*
 * Acts as a SharedPreferences listener. Each watched key, or a null key, launches a coroutine in
 * the composition's scope. That coroutine first resets the shared Appearance state. Then, for the
 * Dynamic palette only, it hands the playing artwork's URL to MainActivity.setDynamicPalette,
 * which replaces the palette later.
 */
package it.eltavan.rimusic

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.enums.ColorPaletteName
import it.eltavan.rimusic.ui.styling.Appearance
import it.eltavan.rimusic.utils.thumbnail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Follows the appearance settings: when one of them changes, the appearance is built again by the
 * rules of [MainActivityLambda4] (for the Dynamic palette, from the playing artwork).
 */
class MainActivityLambda10(
    private val activity: MainActivity,
    private val isSystemInDarkTheme: Boolean,
    private val isDynamicSystemInDarkTheme: Boolean,
    private val flag3: Boolean,
    private val scope: CoroutineScope,
    private val themeMode: Preferences.Enum<*>,
    private val state: MutableState<Appearance>,
    private val color: Preferences.Color
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Key strings of the six shared settings plus the given colour preference; changes under any
     * other key are ignored.
     */
    private val keys = listOf(
        Preferences.COLOR_PALETTE, Preferences.THEME_MODE, Preferences.THUMBNAIL_BORDER_RADIUS,
        Preferences.USE_SYSTEM_FONT, Preferences.APPLY_FONT_PADDING, Preferences.FONT, color
    ).map { it.key }

    @Suppress("UNCHECKED_CAST")
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key, as sent when the preferences are cleared, passes through and triggers a
        // rebuild too.
        if (key != null && key !in keys) return
        // Runs after the change has reached the preference entries.
        scope.launch {
            // Only the value is copied, so startApp keeps observing the same state object.
            state.value = (MainActivityLambda4(activity, isSystemInDarkTheme, color).invoke() as MutableState<Appearance>).value
            if (Preferences.COLOR_PALETTE.value == ColorPaletteName.Dynamic) {
                // Null when the activity is unbound or nothing is playing. The empty string that
                // follows then makes setDynamicPalette return at once.
                val artworkUri = activity.binder?.player?.currentMediaItem?.mediaMetadata?.artworkUri
                MainActivity.setDynamicPalette(
                    scope, themeMode, isDynamicSystemInDarkTheme, activity, state, (artworkUri.thumbnail(1200) ?: "").toString()
                )
            }
        }
    }
}
