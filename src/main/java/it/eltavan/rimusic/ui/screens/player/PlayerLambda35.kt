/*
 * Wraps a boolean preference toggle as a no-argument callback. Both blocker preferences are read
 * at each call, so a change made between calls takes effect on the next one.
 */
package it.eltavan.rimusic.ui.screens.player

import app.ixtevik.android.Preferences

class PlayerLambda35(
    val firstBlocker: Preferences.Boolean,
    val secondBlocker: Preferences.Boolean,
    val toggledPreference: Preferences.Boolean,
    private val classId: Int
) : () -> Unit {
    // Flips toggledPreference only while neither blocker is set
    override fun invoke() {
        // All three branches are identical, so any classId value, including ones other than 0 and
        // 1, gives the same result.
        when (classId) {
            0 -> if (!firstBlocker.value && !secondBlocker.value) {
                toggledPreference.value = !toggledPreference.value
            }
            1 -> if (!firstBlocker.value && !secondBlocker.value) {
                toggledPreference.value = !toggledPreference.value
            }
            else -> if (!firstBlocker.value && !secondBlocker.value) {
                toggledPreference.value = !toggledPreference.value
            }
        }
    }
}
