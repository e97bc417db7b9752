/*
 * Draws a player-related menu as composable content. Variant 0 shows PlayerMenu with a close
 * callback that wraps onClose, variant 1 shows AddToPlaylistPlayerMenu, and any other variant
 * shows PlayerMenu with onClose passed in directly. Each branch remembers a hide callback built
 * from menuState and rebuilds it only when menuState changes. When Compose reports that nothing
 * changed, the branch skips to the end of its group and keeps its earlier output.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController
import androidx.room.RoomDatabaseCloseBarrierClosure
import it.eltavan.rimusic.MainActivityStartAppClosure2x5x1x2x6x1
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.components.themed.AddToPlaylistPlayerMenu
import it.eltavan.rimusic.ui.components.themed.PlayerMenu
import me.bradalia.component.dialog.DialogRenderFunction
import okhttp3.HandshakeLambda0

class PlayerLambda88(
    private val menuState: MenuState,
    private val navController: NavHostController,
    private val binder: PlayerServiceModern.Binder,
    private val mediaItem: MediaItem,
    private val onClose: () -> Unit,
    private val variant: Int
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                // The low two bits of changed carry the caller's change state. For example,
                // changed = 2 gives 2 and 3 = 2, so the first argument is false and skipping is
                // allowed, while changed = 0 gives 0, which is not 2, so the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val menuStateChanged = composer.changed(menuState)
                    var hideMenuState = composer.rememberedValue()
                    if (menuStateChanged || hideMenuState == Composer.Empty) {
                        // Built from menuState together with the hide name and its hide()V
                        // descriptor, then cast to () -> Unit when it is passed to the menu.
                        hideMenuState = DialogRenderFunction(0, menuState, MenuState::class.java, "hide", "hide()V", 0, 0, 11)
                        composer.updateRememberedValue(hideMenuState)
                    }
                    // Slots are read by position, so this second remembered value has to stay
                    // after the first one on every composition.
                    val onCloseChanged = composer.changed(onClose)
                    var close = composer.rememberedValue()
                    if (onCloseChanged || close == Composer.Empty) {
                        // Rebuilt only when onClose changes, so PlayerMenu keeps getting the same
                        // callback instance otherwise.
                        close = HandshakeLambda0(19, onClose)
                        composer.updateRememberedValue(close)
                    }
                    // The final 0 passes no change bits, so PlayerMenu cannot rely on this caller
                    // to know whether its parameters changed.
                    PlayerMenu(
                        navController,
                        binder,
                        mediaItem,
                        hideMenuState as () -> Unit,
                        close as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    // Reuses what the previous composition produced for this group instead of
                    // rebuilding the menu.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val menuStateChanged = composer.changed(menuState)
                    var hideMenuState = composer.rememberedValue()
                    if (menuStateChanged || hideMenuState == Composer.Empty) {
                        hideMenuState = MainActivityStartAppClosure2x5x1x2x6x1(0, menuState, MenuState::class.java, "hide", "hide()V", 0, 0, 1)
                        composer.updateRememberedValue(hideMenuState)
                    }
                    // Unlike variant 0, onClose is passed through as is, so this branch keeps only
                    // one remembered slot.
                    AddToPlaylistPlayerMenu(
                        navController,
                        binder,
                        mediaItem,
                        hideMenuState as () -> Unit,
                        onClose,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Covers every variant value other than 0 and 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val menuStateChanged = composer.changed(menuState)
                    var hideMenuState = composer.rememberedValue()
                    if (menuStateChanged || hideMenuState == Composer.Empty) {
                        hideMenuState = RoomDatabaseCloseBarrierClosure(0, menuState, MenuState::class.java, "hide", "hide()V", 0, 0, 29)
                        composer.updateRememberedValue(hideMenuState)
                    }
                    PlayerMenu(
                        navController,
                        binder,
                        mediaItem,
                        hideMenuState as () -> Unit,
                        onClose,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
