// Stand-in for Jetpack Compose foundation's LazyListState: the first visible item and its scroll
// offset, kept in state so a scroll recomposes the list.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    var firstVisibleItemIndex by mutableIntStateOf(firstVisibleItemIndex)
        private set
    var firstVisibleItemScrollOffset by mutableIntStateOf(firstVisibleItemScrollOffset)
        private set

    /** Moves to [index] with [scrollOffset] px into it. */
    fun snapToItemIndexInternal(index: Int, scrollOffset: Int, forceRemeasure: Boolean) {
        firstVisibleItemIndex = index.coerceAtLeast(0)
        firstVisibleItemScrollOffset = scrollOffset.coerceAtLeast(0)
    }

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) = snapToItemIndexInternal(index, scrollOffset, true)

    /** Scrolls to [index]; there are no frames to animate over, so it lands at once. */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = snapToItemIndexInternal(index, scrollOffset, true)

    /** Runs [block]; its scrollBy moves the offset within the first visible item, never before item 0. */
    suspend fun scroll(scrollPriority: MutatePriority = MutatePriority.Default, block: suspend ScrollScope.() -> Unit) {
        block(ListScrollScope(this))
    }

    private class ListScrollScope(val state: LazyListState) : ScrollScope {
        override fun scrollBy(pixels: Float): Float {
            val before = state.firstVisibleItemScrollOffset
            val after = if (state.firstVisibleItemIndex == 0) (before + pixels.toInt()).coerceAtLeast(0) else before + pixels.toInt()
            state.firstVisibleItemScrollOffset = after.coerceAtLeast(0)
            return (after - before).toFloat()
        }
    }
}
