package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.SyncPlaylistJob
import androidx.compose.runtime.mutableIntStateOf
import androidx.media3.common.MediaItem
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.PlaylistPreview
import it.eltavan.rimusic.utils.getAsSong
import kotlinx.coroutines.CoroutineScope

/** Adds the song to a synced playlist at [position]: on the account, then in the library (SyncPlaylistJob). */
class MediaItemMenuBaseMediaItemMenuClosure1x1x2(
    private val playlist: Playlist, private val position: Int, private val mediaItem: MediaItem, classId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        SyncPlaylistJob(PlaylistPreview(playlist, position), mutableIntStateOf(position), listOf(getAsSong(mediaItem)))
}
