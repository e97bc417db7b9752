/*
 * Hides a menu and leaves a boolean state true. The id only picks between two orderings that end
 * the same way.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.MutableState

import it.eltavan.rimusic.ui.components.MenuState

// Closes the menu and raises a boolean flag
class LyricsLambda39(
    val menuState: MenuState,
    val state: MutableState<Boolean>,
    val id: Int
) : () -> Unit {

    override fun invoke() {
        // Ids 0 to 4 hide the menu, then set the state to true.
        when (id) {
            0 -> {
                menuState.isDisplayed = false
                state.value = true
            }
            1 -> {
                menuState.isDisplayed = false
                state.value = true
            }
            2 -> {
                menuState.isDisplayed = false
                state.value = true
            }
            3 -> {
                menuState.isDisplayed = false
                state.value = true
            }
            4 -> {
                menuState.isDisplayed = false
                state.value = true
            }
            // Id 5 and any higher or unmatched id write false, hide the menu, then write true, so
            // the state still ends true.
            5 -> {
                state.value = false
                menuState.isDisplayed = false
                state.value = true
            }
            else -> {
                state.value = false
                menuState.isDisplayed = false
                state.value = true
            }
        }
    }
}
