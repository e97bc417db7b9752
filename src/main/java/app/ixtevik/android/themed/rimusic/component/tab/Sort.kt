package app.ixtevik.android.themed.rimusic.component.tab

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ixtevik.constant.SortCategory
import it.eltavan.rimusic.MainActivityLambda11
import it.eltavan.rimusic.enums.SortOrder
import it.eltavan.rimusic.ui.components.LocalMenuState

/**
 * A list's sort, kept in [sortByState] (an entry of a sort-key enum) and [sortOrderState]. Its
 * toolbar button shows both (a random key has no order): a click turns the order round, a long click offers every
 * key (MainActivityLambda11 id 13).
 */
class Sort(private val sortByState: MutableState<*>, private val sortOrderState: MutableState<SortOrder>) {
    var sortBy: Enum<*>
        get() = sortByState.value as Enum<*>
        set(value) {
            @Suppress("UNCHECKED_CAST")
            (sortByState as MutableState<Any?>).value = value
        }
    var sortOrder by sortOrderState

    @Composable
    fun ToolBarButton() {
        val menuState = LocalMenuState.current
        val order = if ((sortBy as? SortCategory)?.isRandom() == true) "" else if (sortOrder == SortOrder.Ascending) " ↑" else " ↓"
        BasicText(sortBy.name + order, Modifier.combinedClickable(
            onLongClick = { menuState.display { MainActivityLambda11(13, this).invoke(null, currentComposer, 0) } },
            onClick = { sortOrder = if (sortOrder == SortOrder.Ascending) SortOrder.Descending else SortOrder.Ascending }
        ))
    }
}
