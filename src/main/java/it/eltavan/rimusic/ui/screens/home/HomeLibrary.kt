/*
 * Draws the Artists and Playlists tabs from database flows and creates playlists. Artists become
 * Innertube.ArtistItem rows that open the artist page. Playlists come from a query ordered by a
 * Sort built on two preferences, and they open the local playlist screen. newPlaylist runs on an
 * IO coroutine; when account sync is on, it creates the playlist on the service before the local
 * insert.
 */
package it.eltavan.rimusic.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.rimusic.component.tab.Sort
import app.ixtevik.android.themed.rimusic.component.artist.ArtistItem
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.PlaylistPreview
import it.eltavan.innertube.Innertube
import it.eltavan.innertube.createPlaylist
import it.eltavan.innertube.models.Thumbnails
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.MainActivityLambda17
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.screens.settings.isYouTubeSyncEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import it.eltavan.rimusic.enums.PlaylistSortBy
import me.bradalia.component.dialog.TextInputDialog
import me.bradalia.database.allInLibrary

/** The artists the library follows, then those of its songs; a click opens the artist's page. */
@Composable
fun HomeArtists(navController: NavHostController) = Column {
    // Remembered once. Each stored artist becomes an ArtistItem, with an empty name when none is
    // stored and a thumbnail without width or height.
    remember { Database.artistTable.allInLibrary() }.collectAsState(emptyList()).value.forEach { artist ->
        ArtistItem.Render(Innertube.ArtistItem(artist.id, artist.name.orEmpty(), null, artist.thumbnailUrl?.let { Thumbnails.Thumbnail(it, null, null) })) {
            NavRoutes.YT_ARTIST.navigateHere(navController, artist.id)
        }
    }
}

/** The library's playlists with their song counts, in the sort of the setting; a click opens one, "New playlist" makes one. */
@Composable
fun HomePlaylists(navController: NavHostController) = Column {
    // Remembered once, so the sort object keeps its state across recompositions.
    val sort = remember { Sort(Preferences.PLAYLIST_SORT_BY, Preferences.PLAYLIST_SORT_ORDER) }
    sort.ToolBarButton()
    // Holds Any?, so the dialog check compares against true rather than reading a Boolean.
    val creating = remember { mutableStateOf<Any?>(false) }
    SettingComponents.Text("New playlist", MainActivityLambda17(creating, 2))
    // Leaving this branch drops the remembered dialog, so each opening builds a fresh one with
    // empty text.
    if (creating.value == true) key(creating.value) {
        remember { TextInputDialog("New playlist", "", onDismiss = MainActivityLambda17(creating, 6)) { newPlaylist(it) } }.Render()
    }
    // Re-queried whenever sortBy or sortOrder changes; the result is cast to a list of previews.
    @Suppress("UNCHECKED_CAST")
    (remember(sort.sortBy, sort.sortOrder) { Database.playlistTable.sortPreviews(sort.sortBy as PlaylistSortBy, sort.sortOrder) }
        .collectAsState(emptyList<PlaylistPreview>()).value as List<PlaylistPreview>).forEach { preview ->
        SettingComponents.Text(preview.playlist.name, { NavRoutes.localPlaylist.navigateHere(navController, preview.playlist.id.toString()) },
            "${preview.songCount} songs")
    }
}

/** Makes a playlist; while syncing with the account, on the account first, and the library's copy is the account's. */
fun newPlaylist(name: String) = CoroutineScope(Dispatchers.IO).launch {
    // A failed create gives null through getOrNull, as does sync being off, so the playlist is
    // then made only locally.
    val id = if (isYouTubeSyncEnabled()) Innertube.createPlaylist(name).getOrNull() else null
    // The service id gets a "VL" prefix, e.g. abc becomes VLabc, and isYoutubePlaylist is true
    // only when an id came back.
    Database.playlistTable.insert(Playlist(name, id?.let { "VL$it" }, isYoutubePlaylist = id != null))
}
