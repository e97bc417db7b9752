package it.eltavan.rimusic

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult

/** Ends what MainActivityLambda5 started: the appearance stops following the settings. */
class MainActivityStartAppLambdaInlinedOnDisposeClosure2x19x0x1x1(
    private val preferences: SharedPreferences,
    private val listener: MainActivityLambda10,
    private val classId: Int
) : DisposableEffectResult {
    override fun dispose() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
