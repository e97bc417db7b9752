// Stands in for Compose ui's VelocityTracker (androidx.compose.ui.input.pointer.util): it keeps the
// pointer positions it is given, with their times.
package androidx.compose.ui.input.pointer.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class VelocityTracker {
    internal val samples = ArrayList<Pair<Long, Offset>>()
}

/** Adds [event]'s position, moved by [offset], at the event's time. */
fun VelocityTracker.addPointerInputChange(event: PointerInputChange, offset: Offset = Offset.Zero) {
    samples.add(event.uptimeMillis to event.position + offset)
}
