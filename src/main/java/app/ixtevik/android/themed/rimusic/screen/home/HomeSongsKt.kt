package app.ixtevik.android.themed.rimusic.screen.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LatchAwaitCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongPlaceholderWrapper
import app.ixtevik.android.themed.rimusic.component.tab.Sort
import app.ixtevik.database.models.PlaylistPreview
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.components.navigation.header.TabToolBar
import it.eltavan.rimusic.ui.components.tab.toolbar.ActionButton
import it.eltavan.rimusic.ui.screens.SongRows
import it.eltavan.rimusic.ui.screens.player.QueueLambda8
import me.bradalia.component.dialog.TextInputDialog
import me.bradalia.database.FormatTableImplLambda
import me.bradalia.ixtevik.nightly.R
import me.bradalia.updater.UpdateHandlerLambda

object HomeSongsKt {
    /** A loading row (the item content of a lazy list's placeholders): a shimmering song placeholder. */
    val `_lambda$_1892772638` = composableLambdaInstance(1892772638, false, { _: Any?, _: Int, _: Composer, _: Int ->
        SongPlaceholderWrapper(SongItem, SongItem.Values.from().thumbnailSize, Modifier)()
    })

    /**
     * The library's songs, in the sort of the setting. "Select" picks songs; "Add to playlist"
     * lists the playlists and puts the picked songs (or all) into the chosen one, at its end (or in
     * the account too when the playlist is synced); a failure is logged.
     */
    @Composable
    fun HomeSongs(navController: NavHostController) = Column {
        val sort = remember { Sort(Preferences.SONG_SORT_BY, Preferences.SONG_SORT_ORDER) }
        val songs = remember(sort.sortBy, sort.sortOrder) { Database.songTable.sortAll(Preferences.SONG_SORT_BY.value, sort.sortOrder) }
            .collectAsState(null).value
        val selector = remember { ItemSelector() }
        var picking by remember { mutableStateOf(false) }
        Row(sort, selector, onAdd = { picking = true })
        val position = remember { mutableIntStateOf(0) }
        val picked = remember { mutableStateOf<List<Song>>(emptyList()) }
        val chosen = { selector.ifEmpty { songs.orEmpty() }.map { it as Song } }
        if (picking) PlaylistPicker({ name -> picking = false; Database.asyncTransaction { FormatTableImplLambda(name, 1, chosen())(this) } }) { preview ->
            picking = false
            picked.value = chosen()
            // The first commit's picker callback (LatchAwaitCallback 19) and its failure log (UpdateHandlerLambda 8).
            try {
                LatchAwaitCallback<PlaylistPreview, Unit>(position, picked, 19)(preview)
            } catch (e: Exception) {
                UpdateHandlerLambda(8)(e, preview)
            }
            QueueLambda8(selector, 0)(preview)
        }
        LazyColumn {
            if (songs == null) items(3, itemContent = `_lambda$_1892772638`) else item { SongRows(songs, navController, selector) }
        }
    }

    @Composable
    private fun Row(sort: Sort, selector: ItemSelector, onAdd: () -> Unit) {
        sort.ToolBarButton()
        TabToolBar.Buttons(
            ActionButton(R.drawable.text, if (selector.isActive()) "Done" else "Select") { selector.setActive(!selector.isActive()) },
            ActionButton(R.drawable.arrow_right, "Add to playlist", onAdd)
        )
    }

    /** The playlists to pick, or a new one named in a dialog ([onNew], FormatTableImplLambda id 1 saves the songs in it). */
    @Composable
    fun PlaylistPicker(onNew: ((String) -> Unit)? = null, onPick: (PlaylistPreview) -> Unit) = Column {
        var naming by remember { mutableStateOf(false) }
        if (onNew != null) SettingComponents.Text("New playlist", { naming = true })
        @Suppress("UNCHECKED_CAST")
        val previews = remember { Database.playlistTable.allAsPreview() }.collectAsState(emptyList<PlaylistPreview>()).value as List<PlaylistPreview>
        previews.forEach { preview -> SettingComponents.Text(preview.playlist.name, { onPick(preview) }, "${preview.songCount} songs") }
        if (naming) remember { TextInputDialog("New playlist", "", onDismiss = { naming = false }, onSet = onNew!!) }.Render()
    }
}
