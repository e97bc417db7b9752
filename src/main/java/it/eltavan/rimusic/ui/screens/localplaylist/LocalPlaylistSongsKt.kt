/*
 * Draws a local playlist from two database flows, its row and its songs, with a toolbar for
 * selection, playback, copying to another playlist, renaming and deletion. The song list is copied
 * into songsState on every composition, so the helper objects, which take a MutableState, see the
 * current songs. The picker, the rename dialog and the delete dialog each have their own
 * remembered flag. getMediaItems turns the selection, or the whole list, into media items for
 * playback.
 */
package it.eltavan.rimusic.ui.screens.localplaylist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LatchAwaitCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.screen.home.HomeSongsKt
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.PlaylistPreview
import it.eltavan.rimusic.MainActivityLambda17
import it.eltavan.rimusic.ui.screens.player.LyricsLambda17
import it.eltavan.rimusic.ui.screens.player.QueueLambda6
import it.eltavan.rimusic.ui.components.themed.PlaylistDatabaseLambda
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import it.eltavan.rimusic.ui.screens.player.QueueLambda8
import it.eltavan.rimusic.utils.getAsSong
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.components.navigation.header.TabToolBar
import it.eltavan.rimusic.ui.components.tab.toolbar.ActionButton
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.SongRows
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex
import me.bradalia.component.dialog.TextInputDialog
import me.bradalia.database.songs
import me.bradalia.ixtevik.nightly.R

/**
 * Groups the playlist screen's functions as members of one object.
 */
object LocalPlaylistSongsKt {
    /** The songs to play: those picked in [selector], or when none is, all the playlist's songs in [songs]. */
    fun getMediaItems(selector: ItemSelector, songs: MutableState<*>): List<MediaItem> =
        selector.ifEmpty { songs.value as List<*> }.map { (it as Song).asMediaItem }

    /**
     * The local playlist [playlistId]: its name, a toolbar to pick songs, play them or add them (QueueLambda6 id 1) to
     * another playlist, rename or delete the playlist, their count and length, and its songs, each with a button to remove it.
     */
    @Composable
    fun LocalPlaylistSongs(navController: NavHostController, playlistId: Long, content: ComposableLambdaImpl) {
        // Null until the row loads, or if no playlist has this id; the title then falls back to an
        // empty string.
        val playlist = remember(playlistId) { Database.playlistTable.findById(playlistId) }.collectAsState(null).value as Playlist?
        val songs = remember(playlistId) { Database.songPlaylistMapTable.songs(playlistId) }.collectAsState(emptyList())
        // The apply block writes the latest flow value on each composition, so songsState follows
        // the database.
        val songsState = remember { mutableStateOf<List<Song>>(emptyList()) }.apply { value = songs.value }
        // Remembered, so the selection survives recomposition.
        val selector = remember { ItemSelector() }
        val binder = currentBinder()
        // The flags hold Any? and are tested with == true, so only a true value opens their
        // dialog.
        val picking = remember { mutableStateOf<Any?>(false) }
        val picked = remember { mutableStateOf<List<Song>>(emptyList()) }
        // position and picked are handed to the callback that runs when a playlist is chosen in
        // the picker.
        val position = remember { mutableIntStateOf(0) }
        val renaming = remember { mutableStateOf<Any?>(false) }
        val deleting = remember { mutableStateOf<Any?>(false) }
        Screen(playlist?.name ?: "", content) {
            TabToolBar.Buttons(
                ActionButton(R.drawable.text, if (selector.isActive()) "Done" else "Select") { selector.setActive(!selector.isActive()) },
                ActionButton(R.drawable.arrow_right, "Play") { binder?.player?.forcePlayAtIndex(getMediaItems(selector, songsState), 0) },
                ActionButton(R.drawable.playlist, "Add to playlist", MainActivityLambda17(picking, 1)),
                ActionButton(R.drawable.text, "Rename", MainActivityLambda17(renaming, 22)),
                ActionButton(R.drawable.close, "Delete", MainActivityLambda17(deleting, 28))
            )
            // Both values are computed from songsState, so they follow the current list.
            BasicText("${LyricsLambda17(songsState, 13)()} songs · ${LyricsLambda17(songsState, 8)()}")
            // Choosing a playlist runs four steps in order: the picking callback, the media items
            // from QueueLambda6 turned back into songs, the callback that reads position and
            // picked, and QueueLambda8 with the selector. picked must be set before the third step
            // reads it.
            if (picking.value == true) HomeSongsKt.PlaylistPicker(navController, 4) { preview ->
                MainActivityLambda17(picking, 5)()
                picked.value = (QueueLambda6(selector, songsState, 1)(preview) as List<*>).map { getAsSong(it as MediaItem) }
                LatchAwaitCallback<PlaylistPreview, Unit>(position, picked, 19)(preview)
                QueueLambda8(selector, 1)(preview)
            }
            // Drawn only once the playlist is loaded. The remembered dialog is dropped when
            // renaming leaves true, so reopening starts from the current name; the submit saves a
            // copy with the new name.
            if (playlist != null && renaming.value == true) key(renaming.value) {
                remember { TextInputDialog("Rename", playlist.name, onDismiss = MainActivityLambda17(renaming, 21)) { Database.playlistTable.update(playlist.copy(name = it)) } }.Render()
            }
            // Confirm deletes the playlist row and pops the back stack to leave its screen.
            if (playlist != null && deleting.value == true) AlertDialog(MainActivityLambda17(deleting, 23), title = { BasicText("Delete ${playlist.name}?") },
                dismissButton = { TextButton(MainActivityLambda17(deleting, 24)) { BasicText("Cancel") } },
                confirmButton = { TextButton({ Database.playlistTable.delete(playlist); navController.popBackStack() }) { BasicText("Confirm") } })
            // The song menu's removal runs off the caller's thread (PlaylistDatabaseLambda 0), the row's close icon directly (3).
            val remove = playlist?.let { { song: Song -> Database.asyncTransaction(PlaylistDatabaseLambda(song.asMediaItem, it, 0)) } }
            // remove stays null until the playlist loads, and SongRows also gets the selector so
            // rows can be picked.
            LazyColumn { item { SongRows(songsState.value, navController, selector, remove) { index ->
                if (playlist != null) Icon(painterResource(R.drawable.close), stringResource(R.string.remove_from_playlist), Modifier.clickable {
                    // The index is looked up in songsState when the icon is clicked, so it reads
                    // the list as it is at that moment.
                    Database.asyncTransaction(PlaylistDatabaseLambda(songsState.value[index].asMediaItem, playlist, 3))
                })
            } } }
        }
    }
}
