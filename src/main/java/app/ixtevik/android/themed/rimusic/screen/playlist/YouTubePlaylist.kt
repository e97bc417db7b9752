package app.ixtevik.android.themed.rimusic.screen.playlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.database.models.Song
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.ui.components.navigation.header.TabToolBar
import it.eltavan.rimusic.ui.components.tab.toolbar.ActionButton
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.SongRows
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.loaded
import it.eltavan.rimusic.ui.screens.player.LyricsLambda29
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.getAsSong
import me.bradalia.ixtevik.nightly.R
import me.bradalia.utils.PathUtilsLambda1

/** The songs to play from a playlist: those picked in [selector], or when none is, all of [items]. */
fun youTubePlaylistLambda0GetMediaItems(selector: ItemSelector, items: SnapshotStateList<Song>): List<MediaItem> =
    selector.ifEmpty { items }.map { (it as Song).asMediaItem }

/**
 * The service's playlist [browseId] and its songs: "Play" plays them (LyricsLambda29 id 2, which
 * refuses when every song is disliked; the library keeps no dislikes), a row plays them from its song
 * and its button queues its song next (PathUtilsLambda1 id 2).
 */
@Composable
fun YouTubePlaylist(navController: NavHostController, browseId: String, content: ComposableLambdaImpl) =
    Loaded(loaded(browseId) { Innertube.albumPage(browseId) }) { page ->
        Screen(page.title, content) {
            val songs = remember { page.songs.map { getAsSong(it.asMediaItem) }.toMutableStateList() }
            val disliked = remember { mutableStateOf(emptyList<String>()) }
            val binder = currentBinder()
            if (binder != null) TabToolBar.Buttons(ActionButton(R.drawable.arrow_right, "Play",
                LyricsLambda29(songs, binder, disliked, remember { ItemSelector() }, songs, 2)))
            LazyColumn { item { SongRows(songs, navController) { index ->
                if (binder != null) Icon(painterResource(R.drawable.play_skip_forward), stringResource(R.string.play_next), Modifier.clickable(
                    onClick = PathUtilsLambda1(index, songs, binder, rememberUpdatedState(songs[index].asMediaItem))))
            } } }
        }
    }
