/*
 * A zero-argument callback that casts repeat.type to QueueLoopType and passes it to
 * onQueueLoopTypeChange. Both classId branches do the same thing, the result is Unit, and a failed
 * cast throws ClassCastException.
 */
package it.eltavan.rimusic.ui.screens.player

import it.eltavan.rimusic.enums.QueueLoopType

import me.bradalia.component.ui.screens.player.Repeat

class QueueLambda2(
    val onQueueLoopTypeChange: (QueueLoopType) -> Unit,
    val repeat: Repeat,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val type = repeat.type as QueueLoopType
                onQueueLoopTypeChange.invoke(type)
            }
            else -> {
                val type = repeat.type as QueueLoopType
                onQueueLoopTypeChange.invoke(type)
            }
        }
        return Unit
    }
}
