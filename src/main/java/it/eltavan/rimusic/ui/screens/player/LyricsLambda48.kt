/*
 * Displays LyricsLambda62 content built from the same menu state and both preferences. Each branch
 * wraps that content in its own fixed key.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.internal.ComposableLambdaImpl

import app.ixtevik.android.Preferences

import it.eltavan.rimusic.ui.components.MenuState

// Opens the menu with content built from both preferences
class LyricsLambda48(
    val menuState: MenuState,
    val enumPreference: Preferences.Enum<*>,
    val booleanPreference: Preferences.Boolean,
    val id: Int
) : () -> Unit {

    override fun invoke() {
        // Id 0 passes id 1 to LyricsLambda62 and every other id passes 0, so the two ids are
        // swapped.
        when (id) {
            0 -> {
                val content = LyricsLambda62(menuState, enumPreference, booleanPreference, 1)
                menuState.display(ComposableLambdaImpl(content, true, 349549832))
            }

            else -> {
                val content = LyricsLambda62(menuState, enumPreference, booleanPreference, 0)
                menuState.display(ComposableLambdaImpl(content, true, -822950269))
            }
        }
    }
}
