package me.bradalia.component.ui.screens.player

import it.eltavan.rimusic.enums.QueueLoopType

/** The repeat button: [type] is the loop type a click switches to, the one after [current]. */
class Repeat(current: QueueLoopType) {
    val type: Enum<*> = QueueLoopType.entries[(current.ordinal + 1) % QueueLoopType.entries.size]
}
