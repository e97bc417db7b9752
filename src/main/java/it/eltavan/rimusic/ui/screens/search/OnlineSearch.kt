/*
 * Drives the typing stage of online search. Two effects keyed on the trimmed input run side by
 * side. One fetches suggestions from the service; the other follows the stored past searches that
 * match the input and scrolls the list to the top on each update. Both states, the list state and
 * the display inputs go to OnlineSearchLambda1, which fills the LazyColumn.
 */
@file:Suppress("UNCHECKED_CAST")

package it.eltavan.rimusic.ui.screens.search

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.`LazyListState$scrollToItem$2`
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.RippleNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.database.models.SearchQuery
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.styling.LocalAppearance
import me.bradalia.database.queries
import me.bradalia.ixtevik.nightly.R

/**
 * Online search while typing: the field, the suggestions for [textFieldValue] (recommended song,
 * album and artist, then the suggested queries) and the past searches holding it
 * (OnlineSearchLambda1 builds the list).
 */
fun OnlineSearch(navController: NavHostController, textFieldValue: TextFieldValue, onValueChange: (TextFieldValue) -> Unit,
                 onSearch: (String) -> Unit, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    composer.startRestartGroup(1837617813)
    // Trimming makes "lofi " and "lofi" the same key, so adding trailing spaces doesn't restart
    // the effects below.
    val input = textFieldValue.text.trim()
    val suggestions = remember { mutableStateOf<Result<Innertube.SearchSuggestions>?>(null) }
    // A new input cancels the pending fetch. Empty input clears the suggestions without sending a
    // request, and a failed fetch is kept as a failed Result.
    LaunchedEffect(input) { suggestions.value = if (input.isEmpty()) null else Innertube.searchSuggestions(input) }
    val history = remember { mutableStateOf<List<SearchQuery>>(emptyList()) }
    // The same list state is shared by the column and by every scroll-to-top action.
    val listState = rememberLazyListState()
    // A new list of past searches shows from its top (LazyListState$scrollToItem$2 id 2).
    val toTop = `LazyListState$scrollToItem$2`(listState, null, 2) as suspend (List<*>) -> Unit
    // Each input change cancels the previous collection; each emission replaces the history and
    // then scrolls to the top.
    LaunchedEffect(input) { Database.searchQueryTable.queries(input).collect { history.value = it; toTop(it) } }
    val fill = OnlineSearchLambda1(textFieldValue, onValueChange, remember { FocusRequester() }, onSearch, content, Preferences.UI_TYPE,
        suggestions, LocalContext.current, currentBinder(), LocalHapticFeedback.current, SongItem.Values.from(), LocalMenuState.current,
        navController, remember { mutableStateOf(false) }, LocalAppearance.current, ripple() as RippleNodeFactory, rememberCoroutineScope(),
        listState, history, painterResource(R.drawable.search), painterResource(R.drawable.close),
        remember { mutableStateOf(false) })
    LazyColumn(state = listState) { fill(this as LazyListIntervalContent) }
    // Hands the runtime a lambda carrying the same arguments, so this scope can be recomposed on
    // its own.
    composer.endRestartGroup()?.updateScope(OnlineSearchLambda0(navController, textFieldValue, onValueChange, onSearch, content, changed, 0))
}
