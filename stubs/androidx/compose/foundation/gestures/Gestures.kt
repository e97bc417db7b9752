// Stand-in for Jetpack Compose foundation gestures: orientation, scroll scopes and the pointer
// gesture helpers the app awaits on an AwaitPointerEventScope.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import kotlinx.coroutines.channels.SendChannel

enum class Orientation { Vertical, Horizontal }

/** The scope a scroll runs in: [scrollBy] moves by px and returns the px consumed. */
interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

/** Waits for a pointer to go down, and returns that change. */
suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true, pass: PointerEventPass = PointerEventPass.Main): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent(pass)
        event.changes.firstOrNull { if (requireUnconsumed) it.changedToDown() else it.pressed && !it.previousPressed }
            ?.let { return it }
    }
}

/** Waits for all pointers to go up (returns the up change) or for the gesture to be cancelled (null). */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(pass: PointerEventPass = PointerEventPass.Main): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { it.changedToUp() }) return event.changes[0]
        if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) return null
    }
}

/** Waits until no pointer is pressed. */
suspend fun AwaitPointerEventScope.awaitAllPointersUp(pass: PointerEventPass = PointerEventPass.Final) {
    if (currentEvent.changes.none { it.pressed }) return
    while (awaitPointerEvent(pass).changes.any { it.pressed }) Unit
}

/** How a long press ended. */
sealed class LongPressResult {
    object Success : LongPressResult()
    class Released(val finalUpChange: PointerInputChange) : LongPressResult()
    object Canceled : LongPressResult()
}

sealed class DragEvent {
    class DragDelta(val delta: Offset) : DragEvent()
}

/** A draggable node: where it is placed, its offset on screen and the channel its drag events go to. */
class DragGestureNode : DelegatableNode {
    override var coordinates: LayoutCoordinates? = null
    var nodeOffset = Offset.Zero
    var channel: SendChannel<DragEvent>? = null
}

/** Hands each move of a pressed pointer to [onHorizontalDrag], with its change in x. */
suspend fun androidx.compose.ui.input.pointer.PointerInputScope.detectHorizontalDragGestures(
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit
): Unit = awaitPointerEventScope {
    while (true) awaitPointerEvent().changes.forEach { if (it.pressed && it.previousPressed) onHorizontalDrag(it, it.position.x - it.previousPosition.x) }
}
