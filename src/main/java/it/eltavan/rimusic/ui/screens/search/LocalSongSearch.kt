package it.eltavan.rimusic.ui.screens.search

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.Search
import coil3.util.cleanPrefix
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.SongRows

/** The library's songs whose title or artists hold the typed text. */
@Composable
fun LocalSongSearch(navController: NavHostController, content: ComposableLambdaImpl) = Screen("Search the library", content) {
    val search = remember { Search("Song title or artist") }
    search.SearchField()
    val songs = remember { Database.songTable.all(Int.MAX_VALUE, false) }.collectAsState(emptyList()).value
    val found = if (search.input.text.isBlank()) emptyList() else songs.filter { search.matches(it.title.cleanPrefix()) || search.matches(it.artistsText) }
    LazyColumn { item { SongRows(found, navController) } }
}
