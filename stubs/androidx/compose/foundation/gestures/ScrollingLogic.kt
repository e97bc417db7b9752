// Stand-in for Jetpack Compose foundation's scrolling logic: turns a scroll delta along one
// orientation into an offset and hands it to the scroll scope of the scrolled state.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

class ScrollingLogic(val orientation: Orientation, val reverseDirection: Boolean, var outerStateScope: ScrollScope) {
    fun reverseIfNeeded(value: Float) = if (reverseDirection) -value else value

    fun toOffset(value: Float) = if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value)

    fun toFloat(offset: Offset) = if (orientation == Orientation.Horizontal) offset.x else offset.y

    /** Scrolls [scope] by [delta] along the orientation and returns what it consumed. */
    fun performScroll(scope: ScrollScope, delta: Offset, source: Int): Offset =
        toOffset(reverseIfNeeded(scope.scrollBy(reverseIfNeeded(toFloat(delta)))))
}

/** The nested-scroll scope of a [ScrollingLogic], which it refers back to. */
class `ScrollingLogic$nestedScrollScope$1`(@JvmField val `this$0`: ScrollingLogic) : ScrollScope {
    override fun scrollBy(pixels: Float) = `this$0`.toFloat(`this$0`.performScroll(`this$0`.outerStateScope, `this$0`.toOffset(pixels), 1))
}
