package app.ixtevik.android.themed.rimusic.component.tab

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ixtevik.constant.SortCategory
import io.ktor.http.UrlLambda1
import it.eltavan.rimusic.enums.SortOrder
import it.eltavan.rimusic.ui.components.themed.DropdownMenu
import it.eltavan.rimusic.ui.components.themed.PlayerMenuLambda3

/**
 * A list's sort, kept in [sortByState] (an entry of a sort-key enum) and [sortOrderState]. Its
 * toolbar button shows both (a random key has no order): a click turns the order round, a long click offers every key.
 */
class Sort(private val sortByState: MutableState<*>, private val sortOrderState: MutableState<SortOrder>) {
    var sortBy: Enum<*>
        get() = sortByState.value as Enum<*>
        set(value) {
            @Suppress("UNCHECKED_CAST")
            (sortByState as MutableState<Any?>).value = value
        }
    var sortOrder by sortOrderState
    private var menu by mutableStateOf<DropdownMenu?>(null)

    @Composable
    fun ToolBarButton() {
        val order = if ((sortBy as? SortCategory)?.isRandom() == true) "" else if (sortOrder == SortOrder.Ascending) " ↑" else " ↓"
        BasicText(sortBy.name + order, Modifier.combinedClickable(
            onLongClick = {
                menu = DropdownMenu().apply {
                    sortBy.javaClass.enumConstants?.forEach { add(it.name, UrlLambda1(this@Sort, it, 2)) }
                    PlayerMenuLambda3(expandedState, 3)()
                }
            },
            onClick = { sortOrder = if (sortOrder == SortOrder.Ascending) SortOrder.Descending else SortOrder.Ascending }
        ))
        menu?.Draw()
    }
}
