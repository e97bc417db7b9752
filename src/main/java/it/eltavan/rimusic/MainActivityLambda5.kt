/*
 * Acts as a DisposableEffect body. It builds a MainActivityLambda10 listener from every captured
 * value, registers it on the activity's shared preferences, and applies a dynamic palette at once
 * when the stored palette is Dynamic. The dispose result it returns receives the same preferences
 * object and listener.
 */
package it.eltavan.rimusic

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.enums.ColorPaletteName
import it.eltavan.rimusic.ui.styling.Appearance
import it.eltavan.rimusic.utils.preferences
import it.eltavan.rimusic.utils.thumbnail
import kotlinx.coroutines.CoroutineScope

class MainActivityLambda5(
    private val activity: MainActivity,
    private val isSystemInDarkTheme: Boolean,
    private val isDynamicSystemInDarkTheme: Boolean,
    private val flag3: Boolean,
    private val scope: CoroutineScope,
    private val themeMode: Preferences.Enum<*>,
    private val state: MutableState<Appearance>,
    private val color: Preferences.Color
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val listener = MainActivityLambda10(activity, isSystemInDarkTheme, isDynamicSystemInDarkTheme, flag3, scope, themeMode, state, color)
        val preferences = activity.preferences
        preferences.registerOnSharedPreferenceChangeListener(listener)
        if (Preferences.COLOR_PALETTE.value == ColorPaletteName.Dynamic) {
            // Any null step from binder to artworkUri makes the chain null. The thumbnail is asked
            // for at size 1200, and when it comes back null, setDynamicPalette gets an empty
            // string.
            val artworkUri = activity.binder?.player?.currentMediaItem?.mediaMetadata?.artworkUri
            MainActivity.setDynamicPalette(
                scope,
                themeMode,
                isDynamicSystemInDarkTheme,
                activity,
                state,
                (artworkUri.thumbnail(1200) ?: "").toString()
            )
        }
        // The listener is registered before this result is built, so preference changes reach it
        // from the first run of the effect.
        return MainActivityStartAppLambdaInlinedOnDisposeClosure2x19x0x1x1(preferences, listener, 0)
    }
}
