package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavHostController

class QueueLambda0(
    val navController: NavHostController,
    val callback: Function1<*, *>,
    val secondaryCallback: Function1<*, *>,
    val changed: Int,
    val classId: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        val impl = composer as ComposerImpl
        when (classId) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                QueueKt.Queue(navController, callback, secondaryCallback, impl, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                QueueKt.Queue(navController, callback, secondaryCallback, impl, updateChangedFlags)
            }
        }
        return Unit
    }
}
