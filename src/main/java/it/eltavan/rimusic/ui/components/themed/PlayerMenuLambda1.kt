/*
 * Adapts a menu call to the (Composer?, Int) -> Unit function shape, so an instance can be passed
 * where a composable body is expected. The captured controller, binder, item and callbacks are
 * forwarded unchanged, and classId picks which menu is rendered.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController

import it.eltavan.rimusic.service.modern.PlayerServiceModern

class PlayerMenuLambda1(
    private val controller: NavHostController,
    private val binder: PlayerServiceModern.Binder,
    private val item: MediaItem,
    private val onDismiss: () -> Unit,
    private val onClosePlayer: () -> Unit,
    unused: Int,
    private val classId: Int
) : (Composer?, Int) -> Unit {

    /**
     * The changed argument is never read; the flags passed on are always derived from the constant
     * 1.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // classId 0 selects PlayerMenu; every other value, including negatives, falls through to
        // AddToPlaylistPlayerMenu.
        when (classId) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                PlayerMenu(controller,binder, item, onDismiss, onClosePlayer, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                AddToPlaylistPlayerMenu(controller, binder, item, onDismiss, onClosePlayer, composer, updateChangedFlags)
            }
        }
    }
}
