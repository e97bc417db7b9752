// Stand-in for Jetpack Compose foundation pager: its state (the current page and its offset
// fraction, kept in state so a page change recomposes), its settings and HorizontalPager.
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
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

interface PagerScope

private object PagerScopeInstance : PagerScope

@Composable
fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    rememberSaveable { DefaultPagerState(initialPage, initialPageOffsetFraction, pageCount) }.apply { updatedPageCount = pageCount }

/** A horizontal pager: a node with every page's content composed in it, each in a group keyed by its page. */
@Composable
fun HorizontalPager(state: PagerState, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(Dp(0f)),
                    pageSize: PageSize = PageSize.Fill, beyondViewportPageCount: Int = 0, pageSpacing: Dp = Dp(0f),
                    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state), userScrollEnabled: Boolean = true,
                    key: ((index: Int) -> Any)? = null, pageContent: @Composable PagerScope.(page: Int) -> Unit) {
    val composer = currentComposer
    composer.emit("HorizontalPager", modifier, value = state.currentPage, site = pageContent) {
        for (page in 0 until state.pageCount) {
            composer.startMovableGroup(PAGE_GROUP, key?.invoke(page) ?: page)
            PagerScopeInstance.pageContent(page)
            composer.endMovableGroup()
        }
    }
}

private const val PAGE_GROUP = 0x50616765
