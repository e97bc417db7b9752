/*
 * Builds the home Songs screen: a label with a dropdown that picks the list to show, a toolbar,
 * and the list itself. HomeSongs keeps the chosen list in state and wraps Songs in a key on it.
 * Switching lists therefore discards Songs' remembered sort holder, selection, search and device
 * scan, and they start fresh. Songs turns the current sort and list into a Flow from songs() and
 * collects it, starting from null. On-device songs come from one media-store query in onDevice and
 * show either flat or one folder at a time. PlaylistPicker reads the playlists straight from the
 * database and reports a pick through its callback.
 */
package app.ixtevik.android.themed.rimusic.screen.home

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore.Audio.Media
import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.`LazyListState$scrollToItem$2`
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import it.eltavan.rimusic.ui.components.themed.MediaItemMenuExternalSyntheticLambda39
import it.eltavan.rimusic.ui.screens.player.QueueLambda6
import it.eltavan.rimusic.utils.getAsSong
import androidx.media3.common.MediaItem
import androidx.compose.runtime.LatchAwaitCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.media3.exoplayer.offline.Download
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.component.Search
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongPlaceholderWrapper
import app.ixtevik.android.themed.rimusic.component.tab.Sort
import app.ixtevik.database.models.PlaylistPreview
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.MainActivityLambda17
import it.eltavan.rimusic.enums.BuiltInPlaylist
import it.eltavan.rimusic.enums.SongSortBy
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.navigation.header.TabToolBar
import it.eltavan.rimusic.ui.components.tab.toolbar.ActionButton
import it.eltavan.rimusic.ui.screens.SongRows
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.components.themed.DropdownMenu
import it.eltavan.rimusic.ui.components.themed.PlayerMenuLambda3
import it.eltavan.rimusic.ui.screens.player.QueueLambda1
import it.eltavan.rimusic.ui.screens.player.QueueLambda8
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import me.bradalia.database.ext.FormatWithSong
import me.bradalia.database.mostPlayed
import me.bradalia.component.dialog.TextInputDialog
import me.bradalia.database.FormatTableImplLambda
import me.bradalia.ixtevik.nightly.R
import me.bradalia.updater.UpdateHandlerLambda
import me.bradalia.utils.PathUtilsLambda0

object HomeSongsKt {
    /** A loading row (the item content of a lazy list's placeholders): a shimmering song placeholder. */
    val `_lambda$_1892772638` = composableLambdaInstance(1892772638, false, { _: Any?, _: Int, _: Composer, _: Int ->
        SongPlaceholderWrapper(SongItem, SongItem.Values.from().thumbnailSize, Modifier)()
    })

    /**
     * The library's songs, one of its built-in lists or the device's songs by folder, in the sort of
     * the setting. "Select" picks songs; "Add to playlist"
     * lists the playlists and puts the picked songs (or all) into the chosen one, at its end (or in
     * the account too when the playlist is synced); a failure is logged. The chosen playlist opens.
     */
    @Composable
    fun HomeSongs(navController: NavHostController) = Column {
        // Holds either the string "All", the ON_DEVICE string or a BuiltInPlaylist entry. Songs
        // and songs() branch on both the type and the value it holds.
        var shown by remember { mutableStateOf<Any>("All") }
        // The list shown, and a dropdown of the others (MainActivityLambda11 id 18 draws its entries).
        val lists = remember { DropdownMenu().apply { listOf("All", *BuiltInPlaylist.entries.toTypedArray(), ON_DEVICE).forEach { add(it.toString()) { shown = it } } } }
        // Shows the current list's name; its click is built from the dropdown's expanded state,
        // and Draw on the next line renders the dropdown.
        BasicText(shown.toString(), Modifier.clickable(onClick = PlayerMenuLambda3(lists.expandedState, 3)))
        lists.Draw()
        // Because of key(shown), Songs is a new composition for each list, so every remember
        // inside it is computed again, including the device scan, the selection and the folder
        // path.
        key(shown) { Songs(shown, navController) }
    }

    /**
     * Draws the toolbar and, when asked, the add-to-playlist picker. It then draws one of three
     * layouts: device folders, a built-in list with its binder, or plain sorted rows.
     */
    @Composable
    private fun Songs(shown: Any, navController: NavHostController) {
        // Sort reads and writes the two preference states directly, so the toolbar button changes
        // the preferences themselves.
        val sort = remember { Sort(Preferences.SONG_SORT_BY, Preferences.SONG_SORT_ORDER) }
        val binder = currentBinder()
        val context = LocalContext.current
        // The device's music files, read once for both the list and its folders.
        val files = remember { if (shown == ON_DEVICE) onDevice(context) else emptyMap() }
        // Keyed on sort key and order, so changing either builds a new Flow. shown needs no key
        // here because the key in HomeSongs recreates Songs. Collecting with initial null keeps
        // "not loaded yet" apart from an empty list.
        val songs = remember(sort.sortBy, sort.sortOrder) { songs(shown, sort, binder, files.keys.toList()) }.collectAsState(null).value
        val selector = remember { ItemSelector() }
        val search = remember { Search() }
        // The picker shows only while this equals true; it is typed Any?, so it is compared with
        // true rather than read as a Boolean.
        val picking = remember { mutableStateOf<Any?>(false) }
        Row(sort, selector, search, onAdd = MainActivityLambda17(picking, 3))
        val position = remember { mutableIntStateOf(0) }
        val picked = remember { mutableStateOf<List<Song>>(emptyList()) }
        // A lambda, so it reads the selection when it is called. It yields the selected songs, or
        // every loaded song when none is selected, and an empty list while still loading.
        val chosen = { selector.ifEmpty { songs.orEmpty() }.map { it as Song } }
        // The new-playlist callback runs MainActivityLambda17 over picking (id 12) first, then
        // writes inside an async database transaction. chosen() runs inside that transaction,
        // after the click.
        if (picking.value == true) PlaylistPicker(navController, 3, { name ->
            MainActivityLambda17(picking, 12)(); Database.asyncTransaction { FormatTableImplLambda(name, 1, chosen())(this) }
        }) { preview ->
            MainActivityLambda17(picking, 20)()
            // Resolves the songs to add as MediaItems and turns each back into a Song; the
            // callback below reads them from this state.
            picked.value = (QueueLambda6(selector, mutableStateOf(songs.orEmpty()), 0)(preview) as List<*>).map { getAsSong(it as MediaItem) }
            // The picker callback (LatchAwaitCallback 19) and its failure log (UpdateHandlerLambda 8).
            try {
                // An exception from the callback is caught, so the handler still goes on to the
                // selector step after the try.
                LatchAwaitCallback<PlaylistPreview, Unit>(position, picked, 19)(preview)
            } catch (e: Exception) {
                UpdateHandlerLambda(8)(e, preview)
            }
            // Runs after the try whether the callback succeeded or failed.
            QueueLambda8(selector, 0)(preview)
        }
        val haptic = LocalHapticFeedback.current
        val values = SongItem.Values.from()
        // The folder view needs a binder. Without one, device songs fall through to the last
        // branch and show as flat rows, and a built-in list does the same.
        if (binder != null && shown == ON_DEVICE) {
            // Maps each song to its file's parent directory; a file with no parent maps to null.
            val folders = files.mapValues { it.value.parent }
            // Starts at "/" and is set once, at first composition, from all file paths through
            // PathUtilsLambda0. The result always ends in exactly one slash: "/sdcard/Music/"
            // stays as it is, "/sdcard/Music" gains a slash, and null gives "/".
            val path = remember { mutableStateOf("/").also { path -> PathUtilsLambda0({ common: Any? -> path.value = "${common?.toString()?.trimEnd('/') ?: ""}/" }, files.values, 0)() } }
            // With folders on, only songs whose parent equals the path without its trailing slash
            // are listed. Path "/sdcard/Music/" keeps files directly in /sdcard/Music but not
            // those in its sub-folders. With folders off, every device song is listed.
            val list = if (Preferences.SHOW_FOLDERS.value) folders.filterValues { it == path.value.trimEnd('/') }.keys.toList() else files.keys.toList()
            // Another folder shows from its top (LazyListState$scrollToItem$2 id 3 with the folders).
            val listState = rememberLazyListState()
            // Keyed on the path, so the scroll runs on first entry and once after each folder
            // change.
            LaunchedEffect(path.value) { (`LazyListState$scrollToItem$2`(listState, null, 3) as suspend (Map<*, *>) -> Unit)(folders) }
            LazyColumn(state = listState, content = QueueLambda1(list, Preferences.SHOW_FOLDERS, mutableStateOf(folders), path, binder, context, haptic, values,
                selector, navController, search, {}, mutableStateOf(null)) as LazyListScope.() -> Unit)
        } else if (binder != null && shown is BuiltInPlaylist) LazyColumn(content = QueueLambda1(songs.orEmpty(), mutableStateOf(songs == null),
            binder, shown as BuiltInPlaylist, context, haptic, values, selector, navController, search, {}, mutableStateOf(null), sort) as LazyListScope.() -> Unit)
        else LazyColumn {
            // While the Flow has not emitted, three placeholder rows stand in; an empty result
            // still goes to SongRows.
            if (songs == null) items(3, itemContent = `_lambda$_1892772638`) else item { SongRows(songs, navController, selector) }
        }
    }

    /**
     * Serves both as a dropdown entry and as a value of shown, and is matched by string equality.
     */
    private const val ON_DEVICE = "On device"

    /** The songs of the list [shown]: all, those of a built-in list, or the device's own ([onDevice]). */
    @Suppress("UNCHECKED_CAST")
    private fun songs(shown: Any, sort: Sort, binder: PlayerServiceModern.Binder?, onDevice: List<Song>): Flow<List<Song>> {
        // Assumes the song sort preference holds a SongSortBy; any other enum there makes this
        // cast throw.
        val sortBy = sort.sortBy as SongSortBy
        // Built for every branch, even those that ignore it; the query does no work until the Flow
        // is collected.
        val all = Database.songTable.sortAll(sortBy, sort.sortOrder)
        // Keeps the sorted order of all and lets the id Flow decide only membership. combine emits
        // once both Flows have emitted, then again whenever either one changes.
        fun only(ids: Flow<List<String>>) = all.combine(ids) { songs, ids -> songs.filter { it.id in ids } }
        val service = binder?.service
        // Enum entries and the ON_DEVICE string pick a source; "All" and any other value give
        // every song.
        return when (shown) {
            // An Int.MAX_VALUE limit takes every favorite; only their ids are used, and the order
            // comes from all.
            BuiltInPlaylist.Favorites -> only(Database.songTable.allFavorites(Int.MAX_VALUE).map { it.map(Song::id) })
            // Offline songs keep the format table's own sort and stay only if the cache holds
            // them. An unknown content length is passed as -1. With no binder the check is false,
            // so the list is empty.
            BuiltInPlaylist.Offline -> Database.formatTable.sortAllWithSongs(sortBy, sort.sortOrder).map { formats ->
                (formats as List<FormatWithSong>).filter { service?.cache?.isCached(it.song.id, 0, it.format.contentLength ?: -1) == true }.map { it.song }
            }
            // Each change in the download set reads the completed downloads again from the index,
            // and use closes the cursor. Without a service the list is empty.
            BuiltInPlaylist.Downloaded -> only(service?.downloadHelper?.downloads?.map {
                service.downloadHelper.downloadManager.downloadIndex.getDownloads(Download.STATE_COMPLETED).use { c -> List(c.count) { c.moveToNext(); c.download.request.id } }
            } ?: flowOf(emptyList()))
            // Top ignores the song sort and comes from the event table. Its limit is the setting's
            // enum name read as a number: an entry named "50" gives 50, and a name that is not a
            // number makes toInt throw.
            BuiltInPlaylist.Top -> Database.eventTable.mostPlayed(0, Preferences.MAX_TOP_PLAYLIST_ITEMS.value.name.toInt())
            // Device songs keep media-store order; the sort does not apply to them.
            ON_DEVICE -> flowOf(onDevice)
            else -> all
        }
    }

    /** The music files of the device's media store: each song (its id is its content URI) and its file. */
    private fun onDevice(context: Context): Map<Song, File> = context.contentResolver.query(Media.EXTERNAL_CONTENT_URI,
        arrayOf(Media._ID, Media.TITLE, Media.ARTIST, Media.DURATION, Media.DATA), "${Media.IS_MUSIC} != 0", null, null)?.use { c ->
        buildMap { while (c.moveToNext()) put(Song(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, c.getLong(0)).toString(), c.getString(1),
            c.getString(2), DateUtils.formatElapsedTime(c.getLong(3) / 1000)), File(c.getString(4))) }
    }.orEmpty()

    /**
     * Each button flips state on objects remembered in Songs, so the flips survive recomposition
     * but reset when the list changes.
     */
    @Composable
    private fun Row(sort: Sort, selector: ItemSelector, search: Search, onAdd: () -> Unit) {
        sort.ToolBarButton()
        TabToolBar.Buttons(
            ActionButton(R.drawable.search, "Search") { search.isVisible = !search.isVisible },
            ActionButton(R.drawable.text, if (selector.isActive()) "Done" else "Select") { selector.setActive(!selector.isActive()) },
            ActionButton(R.drawable.arrow_right, "Add to playlist", onAdd)
        )
        search.SearchBar()
    }

    /**
     * The playlists to pick, or a new one named in a dialog ([onNew], FormatTableImplLambda id 1 saves the songs in it);
     * picking one hands it to [onPick], then opens it (MediaItemMenuExternalSyntheticLambda39 [id]: 3 home songs', 4 a playlist's).
     */
    @Composable
    fun PlaylistPicker(navController: NavHostController, id: Int, onNew: ((String) -> Unit)? = null, onPick: (PlaylistPreview) -> Unit) = Column {
        // Holds true while the naming dialog is open; only the "New playlist" entry and the
        // dialog's dismiss are handed this state.
        val naming = remember { mutableStateOf<Any?>(false) }
        if (onNew != null) SettingComponents.Text("New playlist", MainActivityLambda17(naming, 17))
        // Collected with an empty list first, so until the playlists load only the new-playlist
        // entry shows.
        @Suppress("UNCHECKED_CAST")
        val previews = remember { Database.playlistTable.allAsPreview() }.collectAsState(emptyList<PlaylistPreview>()).value as List<PlaylistPreview>
        // The Long passed to the pick lambda is ignored; only the preview captured for this row
        // reaches onPick.
        previews.forEach { preview -> SettingComponents.Text(preview.playlist.name,
            MediaItemMenuExternalSyntheticLambda39({ _: Long -> onPick(preview) }, preview, null, navController, id), "${preview.songCount} songs") }
        // The dialog is remembered, so it calls the latest onNew (with the songs picked by then).
        val latest = rememberUpdatedState(onNew)
        // The !! holds because naming changes only through the entry drawn when onNew is non-null.
        // remember sits inside the if, so closing the dialog discards it, and the next opening
        // starts with empty text.
        if (naming.value == true) remember { TextInputDialog("New playlist", "", onDismiss = MainActivityLambda17(naming, 18)) { latest.value!!(it) } }.Render()
    }
}
