package it.eltavan.rimusic.ui.components.themed

import androidx.media3.common.MediaItem
import app.ixtevik.database.models.Playlist
import it.eltavan.rimusic.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import me.bradalia.internal.InnertubeImpl
import me.bradalia.ixtevik.nightly.R
import me.bradalia.utils.Toaster

/**
 * Adds the song to a playlist of the signed-in account, then to its copy in the library (the
 * menu's add-to-playlist for synced playlists).
 */
class MediaItemMenuBaseMediaItemMenuClosure1x1x2(
    private val playlist: Playlist, position: Int, private val mediaItem: MediaItem, classId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            InnertubeImpl.request<JsonObject>("browse/edit_playlist", InnertubeImpl.body().copy(playlistId = playlist.browseId, videoId = mediaItem.mediaId))
        }.onFailure { return Toaster.toast(R.string.no_internet, Toaster.Type.ERROR) }
        Database.asyncTransaction(PlaylistDatabaseLambda(mediaItem, playlist, 1))
    }
}
