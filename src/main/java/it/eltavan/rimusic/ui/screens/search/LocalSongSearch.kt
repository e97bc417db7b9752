/*
 * Searches the local song table in memory. All songs are collected as state, then filtered by the
 * typed text against the cleaned title or the artists. The matches go to QueueLambda1, which
 * builds the list content together with the search field.
 */
package it.eltavan.rimusic.ui.screens.search

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.rimusic.component.Search
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import coil3.util.cleanPrefix
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.player.QueueLambda1

/** The library's songs whose title or artists hold the typed text, under the search field (QueueLambda1 id 3). */
@Composable
fun LocalSongSearch(navController: NavHostController, content: ComposableLambdaImpl) = Screen("Search the library", content) {
    val search = remember { Search("Song title or artist") }
    // Without a player binder, nothing below this line is drawn.
    val binder = currentBinder() ?: return@Screen
    // The flow is remembered, so the table is queried once rather than on each recomposition;
    // until it emits, the list is empty.
    val songs = remember { Database.songTable.all(Int.MAX_VALUE, false) }.collectAsState(emptyList()).value
    // Blank input shows no songs rather than all of them. This state isn't remembered, so it is
    // rebuilt from songs and the input on each recomposition.
    val found = mutableStateOf(if (search.input.text.isBlank()) emptyList() else songs.filter { search.matches(it.title.cleanPrefix()) || search.matches(it.artistsText) })
    LazyColumn(content = QueueLambda1(remember { FocusRequester() }, search.input, { value: TextFieldValue -> search.input = value },
        ComposableLambdaImpl(0, false, {}), Preferences.SONG_SORT_BY, found, LocalContext.current, binder, LocalHapticFeedback.current,
        SongItem.Values.from(), LocalMenuState.current, navController, found) as LazyListScope.() -> Unit)
}
