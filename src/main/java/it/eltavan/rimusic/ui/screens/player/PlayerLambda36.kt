/*
 * Wraps a guarded state change as a no-argument callback that the guard preferences gate each time
 * it runs. It clears closedState, then inverts toggledState, and it never changes either
 * preference.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.MutableState
import app.ixtevik.android.Preferences

class PlayerLambda36(
    val requiredPreference: Preferences.Boolean,
    val blockingPreference: Preferences.Boolean,
    val closedState: MutableState<Boolean>,
    val toggledState: MutableState<Boolean>,
    private val classId: Int
) : () -> Unit {
    // Resets closedState and flips toggledState when requiredPreference is on and blockingPreference is off
    override fun invoke() {
        when (classId) {
            0 -> if (requiredPreference.value && !blockingPreference.value) {
                // The check only skips a redundant write, since closedState ends false either way
                // before the flip.
                if (closedState.value) {
                    closedState.value = false
                }
                // Example: with closedState true and toggledState false, one call leaves
                // closedState false and toggledState true.
                toggledState.value = !toggledState.value
            }
            1 -> if (requiredPreference.value && !blockingPreference.value) {
                if (closedState.value) {
                    closedState.value = false
                }
                toggledState.value = !toggledState.value
            }
            else -> if (requiredPreference.value && !blockingPreference.value) {
                if (closedState.value) {
                    closedState.value = false
                }
                toggledState.value = !toggledState.value
            }
        }
    }
}
