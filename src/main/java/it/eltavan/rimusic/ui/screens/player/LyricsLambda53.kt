/*
 * Hides the menu; every id, including any not listed, does exactly the same.
 */
package it.eltavan.rimusic.ui.screens.player

import it.eltavan.rimusic.ui.components.MenuState

// Closes the menu
class LyricsLambda53(
    val menuState: MenuState,
    val id: Int
) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> menuState.isDisplayed = false
            1 -> menuState.isDisplayed = false
            else -> menuState.isDisplayed = false
        }
    }
}
