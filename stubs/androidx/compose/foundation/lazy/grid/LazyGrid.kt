// Stand-in for Jetpack Compose foundation lazy grids: LazyVerticalGrid adds a node and composes
// every item's content inside it, each in a group keyed by its key.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.unit.Dp

/** How many columns a grid has: a fixed count, or as many as fit items of at least a size. */
sealed class GridCells {
    data class Fixed(val count: Int) : GridCells()
    data class Adaptive(val minSize: Dp) : GridCells()
}

interface LazyGridItemScope

interface LazyGridScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyGridItemScope.() -> Unit)

    fun items(count: Int, key: ((index: Int) -> Any)? = null, contentType: (index: Int) -> Any? = { null },
              itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit)
}

private class LazyGridContent : LazyGridScope, LazyGridItemScope {
    val items = ArrayList<Pair<Any?, LazyGridItemScope.() -> Unit>>()

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyGridItemScope.() -> Unit) {
        items += (key to content)
    }

    /**
     * contentType is dropped here, unlike Compose, which uses it to reuse item compositions.
     */
    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyGridItemScope.(Int) -> Unit) {
        for (index in 0 until count) items += (key?.invoke(index) to { itemContent(index) })
    }
}

/**
 * columns and the padding, arrangement and scroll arguments are ignored here, so items are
 * composed in one flat run, unlike Compose, which places them in grid cells.
 */
@Composable
fun LazyVerticalGrid(columns: GridCells, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(Dp(0f)),
                     reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
                     horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, userScrollEnabled: Boolean = true,
                     content: LazyGridScope.() -> Unit) {
    val composer = currentComposer
    composer.emit("LazyVerticalGrid", modifier, site = content) {
        val grid = LazyGridContent().apply(content)
        grid.items.forEachIndexed { position, (key, itemContent) ->
            composer.startMovableGroup(ITEM_GROUP, key ?: position)
            grid.itemContent()
            composer.endMovableGroup()
        }
    }
}

private const val ITEM_GROUP = 0x47726964

inline fun <T> LazyGridScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null, noinline contentType: (item: T) -> Any? = { null },
                                   crossinline itemContent: @Composable LazyGridItemScope.(item: T) -> Unit) =
    items(items.size, key?.let { k -> { index: Int -> k(items[index]) } }, { contentType(items[it]) }) { itemContent(items[it]) }
