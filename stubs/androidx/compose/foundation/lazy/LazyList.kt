// Stand-in for Jetpack Compose foundation lazy lists: LazyColumn and LazyRow add a node and compose
// every item's content inside it (nothing is virtualised), each item in a group keyed by its key
// so its remembered values follow it.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.unit.Dp

interface LazyItemScope {
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = fillMaxWidth(fraction)
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier = fillMaxHeight(fraction)
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = fillMaxSize(fraction)
    /**
     * Returns the modifier unchanged here, unlike Compose, which animates the item's appearance,
     * removal and placement.
     */
    fun Modifier.animateItem(): Modifier = this
}

/** The scope an item's content runs in. */
class LazyItemScopeImpl : LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)

    fun items(count: Int, key: ((index: Int) -> Any)? = null, contentType: (index: Int) -> Any? = { null },
              itemContent: @Composable LazyItemScope.(index: Int) -> Unit)

    /**
     * Composed here as an ordinary item, so it does not stay pinned while the list scrolls as a
     * Compose sticky header does.
     */
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) =
        item(key, contentType, content)
}

/** The items a list's content declared, in order; [compose] composes each one. */
class LazyListIntervalContent(content: LazyListScope.() -> Unit) : LazyListScope {
    private class Interval(val count: Int, val key: ((Int) -> Any)?, val itemContent: LazyItemScope.(Int) -> Unit)

    private val intervals = ArrayList<Interval>()

    init {
        content()
    }

    val itemCount: Int get() = intervals.sumOf { it.count }

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        intervals += Interval(1, key?.let { k -> { k } }) { content() }
    }

    /**
     * contentType is dropped here, unlike Compose, which uses it to reuse item compositions.
     */
    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
        intervals += Interval(count, key, itemContent)
    }

    /** Composes every item, each in a movable group keyed by its key (its position when it has none). */
    fun compose(composer: Composer) {
        val scope = LazyItemScopeImpl()
        var position = 0
        for (interval in intervals) {
            for (index in 0 until interval.count) {
                composer.startMovableGroup(ITEM_GROUP, interval.key?.invoke(index) ?: position)
                scope.(interval.itemContent)(index)
                composer.endMovableGroup()
                position++
            }
        }
    }

    private companion object {
        const val ITEM_GROUP = 0x4c617a79
    }
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    rememberSaveable { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/**
 * state, contentPadding, reverseLayout, the arrangement, the alignment and userScrollEnabled are
 * ignored here, unlike Compose, which lays out and scrolls the list by them.
 */
@Composable
fun LazyColumn(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues = PaddingValues(Dp(0f)),
               reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
               horizontalAlignment: Alignment.Horizontal = Alignment.Start, userScrollEnabled: Boolean = true,
               content: LazyListScope.() -> Unit) {
    val composer = currentComposer
    composer.emit("LazyColumn", modifier, site = content) { LazyListIntervalContent(content).compose(composer) }
}

@Composable
fun LazyRow(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues = PaddingValues(Dp(0f)),
            reverseLayout: Boolean = false, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
            verticalAlignment: Alignment.Vertical = Alignment.Top, userScrollEnabled: Boolean = true,
            content: LazyListScope.() -> Unit) {
    val composer = currentComposer
    composer.emit("LazyRow", modifier, site = content) { LazyListIntervalContent(content).compose(composer) }
}

inline fun <T> LazyListScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null, noinline contentType: (item: T) -> Any? = { null },
                                   crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit) =
    items(items.size, key?.let { k -> { index: Int -> k(items[index]) } }, { contentType(items[it]) }) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(items: List<T>, noinline key: ((index: Int, item: T) -> Any)? = null,
                                          noinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
                                          crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit) =
    items(items.size, key?.let { k -> { index: Int -> k(index, items[index]) } }, { contentType(it, items[it]) }) { itemContent(it, items[it]) }
