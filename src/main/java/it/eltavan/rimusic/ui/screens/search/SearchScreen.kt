/*
 * Runs online search in two stages, switched by one remembered string. While the string is null,
 * the typing stage from OnlineSearchLambda0 is drawn. A submitted query is saved to the history
 * and stored, which switches to the results stage. Results loads the service's search page and
 * draws each item by its type.
 */
package it.eltavan.rimusic.ui.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.album.AlbumItem
import app.ixtevik.android.themed.rimusic.component.artist.ArtistItem
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongRenderSongItem
import app.ixtevik.android.themed.rimusic.component.song.SongRenderVideoItem
import app.ixtevik.database.models.SearchQuery
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.MainActivityLambda11
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.loaded
import it.eltavan.rimusic.ui.screens.showSongMenu
import it.eltavan.rimusic.ui.styling.Dimensions
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex
import it.eltavan.rimusic.utils.mediaItemOf
import it.eltavan.rimusic.ui.components.themed.NonQueuedMediaItemMenu

/**
 * The online search: while typing, OnlineSearch with its suggestions (OnlineSearchLambda0 id 1); a search is remembered in
 * the search history and shows the service's results, where a song or a video plays (a long click
 * opens its menu) and an album, an artist, a playlist or a podcast opens its page.
 */
@Composable
fun SearchScreen(navController: NavHostController, content: ComposableLambdaImpl) {
    var input by remember { mutableStateOf(TextFieldValue()) }
    var searched by remember { mutableStateOf<String?>(null) }
    // A local copy lets the compiler smart-cast to String below, which it can't do on a delegated
    // property.
    val query = searched
    if (query == null) {
        // The history insert runs asynchronously, so the switch to results doesn't wait for it.
        OnlineSearchLambda0(navController, input, { input = it }, { text ->
            Database.asyncTransaction { searchQueryTable.insert(SearchQuery(text)) }
            searched = text
        }, content, 0, 1).invoke(currentComposer, 0)
        // Returning here keeps the results stage from drawing under the typing stage.
        return
    }
    Column {
        BasicText("Results for \"$query\"")
        // Only the query is cleared; input is separate state, so the field comes back holding the
        // last text.
        BasicText("Search again", Modifier.clickable { searched = null })
        Loaded(loaded(query) { Innertube.searchPage(query) }) { items -> Results(items, navController) }
        content()
    }
}

/**
 * Draws one page of service results in a lazy list, with the row chosen by each item's type.
 */
@Composable
private fun Results(items: List<Innertube.Item>, navController: NavHostController) {
    // The binder may be null; the ?. calls then make play clicks do nothing.
    val binder = currentBinder()
    val values = SongItem.Values.from()
    // Only songs go into the play queue: with items [video, song A, album, song B], a click on B
    // plays [A, B] from index 1, and indexOf finds the first equal item.
    val songs = items.filterIsInstance<Innertube.SongItem>()
    val menuState = LocalMenuState.current
    LazyColumn {
        // Keys must be unique across the page, because the lazy list rejects repeated keys.
        items(items, { it.key }) { item ->
            when (item) {
                is Innertube.SongItem -> SongRenderSongItem(SongItem, item, LocalContext.current, binder, LocalHapticFeedback.current, false,
                    values, Modifier, navController, false, { binder?.player?.forcePlayAtIndex(songs.map { it.asMediaItem }, songs.indexOf(item)) },
                    {}, {}, { menuState.showSongMenu(navController, item) })()
                is Innertube.VideoItem -> {
                    // A video gets a one-item queue of its own. Its authors are joined with ", ",
                    // and a missing thumbnail gives a null URL.
                    val video = mediaItemOf(item.key, item.title, item.authors.joinToString { it.name }, item.durationText, item.thumbnail?.url)
                    SongRenderVideoItem(SongItem, item, LocalHapticFeedback.current, false, values, values.thumbnailSize, Modifier, false,
                        { binder?.player?.forcePlayAtIndex(listOf(video), 0) }, {},
                        { menuState.display { NonQueuedMediaItemMenu(navController, menuState::hide, video, null, null, null, null, currentComposer, 0, 120) } })()
                }
                is Innertube.AlbumItem -> AlbumItem.Horizontal(item, Dimensions.thumbnails.album, AlbumItem.Values.from(), navController,
                    Modifier, true, true, { NavRoutes.YT_ALBUM.navigateHere(navController, item.key) }, {})
                is Innertube.ArtistItem -> ArtistItem.Render(item) { NavRoutes.YT_ARTIST.navigateHere(navController, item.key) }
                is Innertube.PlaylistItem -> Row(Modifier.clickable {
                    (if (item.key.startsWith("MPSP")) NavRoutes.podcast else NavRoutes.YT_PLAYLIST).navigateHere(navController, item.key)
                }) { MainActivityLambda11(item).invoke(null, currentComposer, 0); BasicText(item.title) }
            }
        }
    }
}
