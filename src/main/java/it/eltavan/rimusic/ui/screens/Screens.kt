package it.eltavan.rimusic.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongRenderSong
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.Dependencies
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.MainActivity
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.components.themed.Loader
import it.eltavan.rimusic.ui.components.themed.NonQueuedMediaItemMenu
import androidx.compose.runtime.currentComposer
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex

/** Shows the menu of the service's [song] (MainActivityLambda14 id 23). */
fun MenuState.showSongMenu(navController: NavHostController, song: Innertube.SongItem) =
    display { MainActivityLambda14(navController, this, song, 23).invoke(currentComposer, 0) }

/** The player service binder of the activity showing the screen, once it is bound. */
@Composable
fun currentBinder(): PlayerServiceModern.Binder? = (LocalContext.current as? MainActivity)?.binder

/** A screen: [title], then [body], then the app's [content] slot (the mini player). */
@Composable
fun Screen(title: String, content: @Composable () -> Unit, body: @Composable ColumnScope.() -> Unit) = Column {
    BasicText(title, Modifier.padding(16.dp), Dependencies.typography().xs)
    body()
    content()
}

/** What [load] returns, loaded once per [key]; null until it arrives. A failure shows as its message. */
@Composable
fun <T> loaded(key: Any?, load: suspend () -> Result<T>): Result<T>? {
    val state = remember(key) { mutableStateOf<Result<T>?>(null) }
    LaunchedEffect(key) { state.value = load() }
    return state.value
}

/** The loader while [result] is on its way, its error if it failed, else [body] with the value. */
@Composable
fun <T> Loaded(result: Result<T>?, body: @Composable (T) -> Unit) = when {
    result == null -> Loader(32f, Modifier, currentComposer, 0)
    result.isFailure -> BasicText(result.exceptionOrNull()?.message ?: "Error", Modifier.padding(16.dp))
    // In a group of its own, so what the body remembers keeps its place whatever came before.
    else -> key(result) { body(result.getOrThrow()) }
}

/**
 * The rows of library [songs]: a click plays them all from that song, a long click opens its menu, which can delete it
 * from the library and, with [onRemove], take it out of the playlist shown; [trailing] ends the row of the song at its index.
 */
@Composable
fun SongRows(songs: List<Song>, navController: NavHostController, selector: ItemSelector? = null, onRemove: ((Song) -> Unit)? = null,
             trailing: @Composable (Int) -> Unit = {}) {
    val binder = currentBinder()
    val values = SongItem.Values.from()
    val menuState = LocalMenuState.current
    songs.forEachIndexed { index, song ->
        SongRenderSong(SongItem, song, LocalContext.current, binder, LocalHapticFeedback.current, false, values, Modifier,
            selector != null, selector ?: ItemSelector(), navController, false, true,
            { binder?.player?.forcePlayAtIndex(songs.map { it.asMediaItem }, index) }, {}, { trailing(index) }, {
                menuState.display { NonQueuedMediaItemMenu(navController, menuState::hide, song.asMediaItem, null, onRemove?.let { { it(song) } }, null,
                    { Database.songTable.delete(song) }, currentComposer, 0, if (onRemove == null) 56 else 40) }
            })()
    }
}
