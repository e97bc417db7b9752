/*
 * Every id runs the same two steps, so id changes nothing. The menu is hidden first, then the
 * preference is inverted, so true becomes false and false becomes true.
 */
package it.eltavan.rimusic.ui.screens.player

import app.ixtevik.android.Preferences

import it.eltavan.rimusic.ui.components.MenuState

// Closes the menu and flips a boolean preference
class LyricsLambda35(
    val menuState: MenuState,
    val preference: Preferences.Boolean,
    val id: Int
) : () -> Unit {

    override fun invoke() {
        // Any id outside 0 to 2 reaches else, which does the same.
        when (id) {
            0 -> {
                menuState.isDisplayed = false
                preference.value = !preference.value
            }
            1 -> {
                menuState.isDisplayed = false
                preference.value = !preference.value
            }
            2 -> {
                menuState.isDisplayed = false
                preference.value = !preference.value
            }
            else -> {
                menuState.isDisplayed = false
                preference.value = !preference.value
            }
        }
    }
}
