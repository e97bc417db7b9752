/*
 * Starts radio for the given media item through the player binder, then hides the menu by clearing
 * MenuState.isDisplayed.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.media3.common.MediaItem

import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.MenuState

class PlayerMenuLambda5(
    private val binder: PlayerServiceModern.Binder,
    private val item: MediaItem,
    private val state: MenuState,
    private val classId: Int
) : () -> Unit {

    override fun invoke() {
        // Both branches run the same two steps, so classId has no effect on behaviour.
        when (classId) {
            0 -> {
                binder.startRadio(item)
                state.isDisplayed = false
                }
            else -> {
               binder.startRadio(item)
                state.isDisplayed = false
            }
        }
    }

}
