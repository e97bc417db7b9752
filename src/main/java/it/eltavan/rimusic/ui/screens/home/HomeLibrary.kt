package it.eltavan.rimusic.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.rimusic.component.artist.ArtistItem
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.PlaylistPreview
import it.eltavan.innertube.Innertube
import it.eltavan.innertube.models.Thumbnails
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.enums.NavRoutes
import me.bradalia.component.dialog.TextInputDialog
import me.bradalia.database.allInLibrary

/** The artists the library follows, then those of its songs; a click opens the artist's page. */
@Composable
fun HomeArtists(navController: NavHostController) = Column {
    remember { Database.artistTable.allInLibrary() }.collectAsState(emptyList()).value.forEach { artist ->
        ArtistItem.Render(Innertube.ArtistItem(artist.id, artist.name.orEmpty(), null, artist.thumbnailUrl?.let { Thumbnails.Thumbnail(it, null, null) })) {
            NavRoutes.YT_ARTIST.navigateHere(navController, artist.id)
        }
    }
}

/** The library's playlists with their song counts; a click opens one, "New playlist" makes one. */
@Composable
fun HomePlaylists(navController: NavHostController) = Column {
    var creating by remember { mutableStateOf(false) }
    SettingComponents.Text("New playlist", { creating = true })
    if (creating) key(creating) {
        remember { TextInputDialog("New playlist", "", onDismiss = { creating = false }) { Database.playlistTable.insert(Playlist(it)) } }.Render()
    }
    @Suppress("UNCHECKED_CAST")
    (remember { Database.playlistTable.allAsPreview() }.collectAsState(emptyList<PlaylistPreview>()).value as List<PlaylistPreview>).forEach { preview ->
        SettingComponents.Text(preview.playlist.name, { NavRoutes.localPlaylist.navigateHere(navController, preview.playlist.id.toString()) },
            "${preview.songCount} songs")
    }
}
