/*
 * Checks that a list state at item 7, offset 30, ends at item 0, offset 0 once the lambda built
 * with id 4 runs.
 */
package androidx.compose.foundation.lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ScrollToItemLambdaTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun theScrollToTopActionGoesBackToTheFirstItem() = runBlocking {
        val state = LazyListState(7, 30)
        // join waits for the launched block to finish before the state is read.
        launch(block = `LazyListState$scrollToItem$2`(state, null, 4) as suspend CoroutineScope.() -> Unit).join()
        assertEquals(0 to 0, state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset)
    }
}
