/*
 * Lists albums from the database in an adaptive grid, switching between two queries with a
 * two-choice toggle. A picked album shows AlbumActions above the grid until its onDone clears the
 * pick. AlbumActions reads the album's songs and passes them to the queue actions. It edits title,
 * cover or authors through a text dialog whose submit calls an albumTable updater.
 */
package it.eltavan.rimusic.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.rimusic.component.album.AlbumItem
import app.ixtevik.android.themed.rimusic.component.album.AlbumItemLambda12
import app.ixtevik.database.models.Album
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.styling.Dimensions
import me.bradalia.component.dialog.TextInputDialog
import me.bradalia.database.AlbumTable_Impl
import me.bradalia.database.songs

/**
 * The albums saved in the library, or those with songs in its playlists. A click opens the album's page;
 * a long click picks it and offers to play its songs next or after the queue, and to change its title, cover or authors.
 */
@Composable
fun HomeAlbums(navController: NavHostController) = Column {
    // Starts false, so the Bookmarked list shows first.
    var inLibrary by remember { mutableStateOf(false) }
    Choices(listOf(false, true), inLibrary, { if (it) "In library" else "Bookmarked" }) { inLibrary = it }
    // Remembered per toggle value, so switching re-creates the query; both queries give an empty
    // list until their first emission.
    val albums = remember(inLibrary) { if (inLibrary) Database.albumTable.allInLibrary() else Database.albumTable.allBookmarked() }
        .collectAsState(emptyList()).value
    var picked by remember { mutableStateOf<Album?>(null) }
    // Drawn above the grid while an album is picked; onDone resets picked to null, which hides it.
    picked?.let { album -> AlbumActions(album) { picked = null } }
    val values = AlbumItem.Values.from()
    // Adaptive cells fit as many columns as the width allows at the album thumbnail size.
    LazyVerticalGrid(GridCells.Adaptive(Dimensions.thumbnails.album)) {
        // Keyed by album id. A click opens YT_ALBUM with the id, and the second callback picks the
        // album.
        items(albums, { it.id }) { album ->
            AlbumItemLambda12(AlbumItem, album, Dimensions.thumbnails.album, values, navController, Modifier, true, true,
                { NavRoutes.YT_ALBUM.navigateHere(navController, album.id) }, { picked = album }, 0, 0, 0)()
        }
    }
}

/** What can be done with [album]: queue its songs (HomeAlbumHomeAlbumsClosure…5x1) or edit it (the AlbumTable_Impl references). */
@Composable
private fun AlbumActions(album: Album, onDone: () -> Unit) = Column {
    // Kept as State rather than its value, so the queue closures below read the songs as loaded at
    // the moment they run.
    val songs = remember(album.id) { Database.songAlbumMapTable.songs(album.id) }.collectAsState(emptyList())
    val context = LocalContext.current
    val binder = currentBinder()
    // Null means no dialog; otherwise the pair holds the starting text and the albumTable updater
    // to call on submit.
    var editing by remember { mutableStateOf<Pair<String, (AlbumTable_Impl, String, String) -> Any?>?>(null) }
    // A missing title leaves only the count, e.g. " · 12 songs".
    SettingComponents.Header("${album.title.orEmpty()} · ${songs.value.size} songs")
    // Play next and Enqueue use the same closure, with 0 and 1 as the last argument; both then
    // call onDone to close the actions.
    SettingComponents.Text("Play next", { HomeAlbumHomeAlbumsClosure8x1x1x3x1x4x9x1x1x5x1(binder, context, songs, 0)(); onDone() })
    SettingComponents.Text("Enqueue", { HomeAlbumHomeAlbumsClosure8x1x1x3x1x4x9x1x1x5x1(binder, context, songs, 1)(); onDone() })
    // Each edit option stores the current value, or an empty string when unset, together with its
    // own updater.
    SettingComponents.Text("Edit title", { editing = album.title.orEmpty() to HomeAlbumHomeAlbumsClosure8x1x1x3x1x4x4x1::invoke })
    SettingComponents.Text("Edit cover", { editing = album.thumbnailUrl.orEmpty() to HomeAlbumHomeAlbumsClosure8x1x1x3x1x4x2x1::invoke })
    SettingComponents.Text("Edit authors", { editing = album.authorsText.orEmpty() to HomeAlbumHomeAlbumsClosure8x1x1x3x1x4x6x1::invoke })
    editing?.let { (value, update) ->
        remember(value, update) {
            // Keyed on value and updater, so choosing another field builds a new dialog.
            // Dismissing clears editing and closes the actions. Submitting passes albumTable, the
            // album id and the new text to the updater.
            TextInputDialog("Edit", value, onDismiss = { editing = null; onDone() }) { update(Database.albumTable, album.id, it) }
        }.Render()
    }
}
