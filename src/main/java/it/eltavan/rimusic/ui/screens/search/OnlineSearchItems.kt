/*
 * Builds the pieces of the online search list for LazyColumn: the search field item, rows for
 * suggested queries and past searches, and fixed text items. Suggested and past rows share FillIn,
 * which copies a query into the field through onValueChange. FillIn then scrolls the shared list
 * state back to the top in the caller's coroutine scope. Clicking any row passes its text to
 * onSearch.
 */
package it.eltavan.rimusic.ui.screens.search

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.`LazyListState$scrollToItem$2`
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ixtevik.android.Preferences
import app.ixtevik.database.models.SearchQuery
import it.eltavan.rimusic.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The search field at the top of the online search list, after the caller's [content]. */
class OnlineSearchLambda3(private val value: TextFieldValue, private val onValueChange: (TextFieldValue) -> Unit,
                          private val focusRequester: FocusRequester, private val onSearch: (String) -> Unit,
                          private val content: ComposableLambdaImpl, private val preference: Preferences.Enum<*>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The caller's content is drawn above the field, inside the same list item.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        content()
        // The Search key sends the trimmed text and does nothing when the text is blank; the field
        // itself keeps what was typed, spaces included.
        BasicTextField(value, onValueChange, Modifier.padding(16.dp).focusRequester(focusRequester), singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (value.text.isNotBlank()) onSearch(value.text.trim()) }))
    }
}

/** An arrow that puts [query] in the field and scrolls back to the top (the scroll body [id] of LazyListState$scrollToItem$2). */
@androidx.compose.runtime.Composable
private fun FillIn(query: String, onValueChange: (TextFieldValue) -> Unit, scope: CoroutineScope, listState: LazyListState, id: Int) =
    BasicText("↖", Modifier.clickable {
        // The cursor goes after the last character, so "lofi" gets TextRange(4) and typing
        // continues at the end.
        onValueChange(TextFieldValue(query, TextRange(query.length)))
        // Scrolling suspends, so it is launched in the caller's scope, which must outlive the
        // click.
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = `LazyListState$scrollToItem$2`(listState, null, id) as suspend CoroutineScope.() -> Unit)
    })

/** A suggested query: a click searches it, its arrow puts it in the field and goes back to the top. */
class OnlineSearchItems1(private val queries: List<String>, private val onValueChange: (TextFieldValue) -> Unit,
                         private val indication: IndicationNodeFactory, private val onSearch: (String) -> Unit,
                         private val scope: CoroutineScope, private val listState: LazyListState) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val query = queries[index]
        // The whole row searches, and its description gives accessibility services the query, for
        // example "Search lofi".
        Row(Modifier.clickable { onSearch(query) }.padding(16.dp, 8.dp).semantics { contentDescription = "Search $query" }) {
            BasicText(query, Modifier.weight(1f))
            // The arrow sits inside the clickable row but takes its own click, so tapping it fills
            // the field instead of searching.
            FillIn(query, onValueChange, scope, listState, 4)
        }
    }
}

/** A past search: a click searches it again, its arrow puts it in the field, its last icon forgets it. */
class OnlineSearchItems2(private val queries: List<*>, private val onValueChange: (TextFieldValue) -> Unit, private val icon: Painter,
                         private val indication: IndicationNodeFactory, private val state: State<*>, private val deleteIcon: Painter,
                         private val onSearch: (String) -> Unit, private val scope: CoroutineScope, private val listState: LazyListState,
                         private val expanded: MutableState<*>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Items must be SearchQuery rows, or this cast throws.
        val query = queries[index] as SearchQuery
        Row(Modifier.clickable { onSearch(query.query) }.padding(16.dp, 8.dp)) {
            Icon(icon, null, Modifier.size(16.dp))
            BasicText(query.query, Modifier.weight(1f).padding(horizontal = 8.dp))
            FillIn(query.query, onValueChange, scope, listState, 5)
            // The delete runs in an asynchronous transaction. Nothing here removes the row itself;
            // the list changes only when the past-search list it was built from is replaced.
            Icon(deleteIcon, "Forget ${query.query}", Modifier.size(16.dp).clickable { Database.asyncTransaction { searchQueryTable.delete(query) } })
        }
    }
}

/**
 * Wraps fixed text in a composable item lambda. The key identifies the lambda to the runtime, so
 * each call needs its own fixed key.
 */
private fun header(key: Int, text: String) =
    composableLambdaInstance(key, false, { _: LazyItemScope, _: Composer, _: Int -> BasicText(text, Modifier.padding(16.dp, 8.dp)) })

/**
 * Top-level values are created once and shared by every composition that shows them.
 */
val suggestionsHeaderItem = header(-1931185403, "Suggestions")
val suggestionsErrorItem = header(1617331380, "No suggestions: the service can't be reached")
val pastSearchesHeaderItem = header(-1109727049, "Past searches")
