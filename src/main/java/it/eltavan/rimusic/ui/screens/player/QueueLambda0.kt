/*
 * Adapts a composable call to a two-argument function: the first argument is cast to ComposerImpl
 * and Queue is called again with the stored navController and callbacks, while the second argument
 * is ignored and Unit is returned.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavHostController

class QueueLambda0(
    val navController: NavHostController,
    val onDismiss: Function1<*, *>,
    val onDiscoverClick: Function1<*, *>,
    val changed: Int,
    val classId: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        val impl = composer as ComposerImpl
        // Both branches make the same call, so classId does not change the result.
        when (classId) {
            0 -> {
                // Bit 1 is set in the stored mask before updateChangedFlags processes it and the
                // result is passed to Queue.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                QueueKt.Queue(navController, onDismiss, onDiscoverClick, impl, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                QueueKt.Queue(navController, onDismiss, onDiscoverClick, impl, updateChangedFlags)
            }
        }
        return Unit
    }
}
