// Stand-in for Jetpack Compose foundation pager state and settings: the current page and its
// offset fraction, kept in state so a page change recomposes.
package androidx.compose.foundation.pager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

abstract class PagerState(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f) {
    abstract val pageCount: Int

    var currentPage by mutableIntStateOf(currentPage)
        private set
    var currentPageOffsetFraction by mutableFloatStateOf(currentPageOffsetFraction)
        private set
    val settledPage: Int get() = currentPage
    val targetPage: Int get() = currentPage

    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) {
        currentPage = page.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
        currentPageOffsetFraction = pageOffsetFraction
    }

    /** Goes to [page]; there are no frames to animate over, so it lands at once. */
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f) = scrollToPage(page, pageOffsetFraction)
}

/** The pager state `rememberPagerState` makes, with the page count read from [updatedPageCount]. */
class DefaultPagerState(currentPage: Int, currentPageOffsetFraction: Float, var updatedPageCount: () -> Int) :
    PagerState(currentPage, currentPageOffsetFraction) {
    override val pageCount: Int get() = updatedPageCount()
}

/** How big each page is. */
sealed class PageSize {
    object Fill : PageSize()
    data class Fixed(val pageSize: Dp) : PageSize()
}

/** How a fling settles on a page. */
class TargetedFlingBehavior(val state: PagerState, val snapPositionalThreshold: Float)

object PagerDefaults {
    fun flingBehavior(state: PagerState, snapPositionalThreshold: Float = 0.5f) = TargetedFlingBehavior(state, snapPositionalThreshold)
}
