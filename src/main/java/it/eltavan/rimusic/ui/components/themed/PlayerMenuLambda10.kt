/*
 * Handles the choice of a target playlist for a media item. If YouTube sync is enabled and the
 * playlist is a YouTube playlist, it launches a closure on the IO dispatcher. Otherwise it queues
 * a PlaylistDatabaseLambda with Database.asyncTransaction. classId only chooses the variant codes
 * passed to those closures; the three branches are otherwise identical.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.media3.common.MediaItem

import app.ixtevik.database.models.Playlist

import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.screens.settings.isYouTubeSyncEnabled

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerMenuLambda10(
    private val classId: Int,
    private val item: MediaItem
) : (Playlist, Int) -> Unit {

    /**
     * songCount reaches only the sync closure; the local database path ignores it.
     */
    override fun invoke(playlist: Playlist, songCount: Int) {
        // Code pairs by classId: 0 sends closure code 2 or database code 4, 1 sends 1 or 1, and
        // any other value sends 0 or 2.
        when (classId) {
            0 -> {
                // The sync setting is read on every call, so a changed setting applies to the next
                // selection without recreating this object.
                val youTubeSyncEnabled = isYouTubeSyncEnabled()
                if (youTubeSyncEnabled && playlist.isYoutubePlaylist) {
                    // A new CoroutineScope is built per call and not kept, so nothing here can
                    // cancel the launched job.
                    CoroutineScope(Dispatchers.IO).launch(block =
                        MediaItemMenuBaseMediaItemMenuClosure1x1x2(playlist, songCount, item, 2)
                    )
                } else {
                    Database.asyncTransaction(PlaylistDatabaseLambda(item, playlist,
                        4)
                    )
                }
            }
            1 -> {
                val youTubeSyncEnabled = isYouTubeSyncEnabled()
                if (youTubeSyncEnabled && playlist.isYoutubePlaylist) {
                    CoroutineScope(Dispatchers.IO).launch( block =
                        MediaItemMenuBaseMediaItemMenuClosure1x1x2(playlist, songCount, item, 1)
                    )
                } else {
                    Database.asyncTransaction(PlaylistDatabaseLambda(item, playlist,
                        1)
                    )
                }
            }
            else -> {
                val youTubeSyncEnabled = isYouTubeSyncEnabled()
                if (youTubeSyncEnabled && playlist.isYoutubePlaylist) {
                    CoroutineScope(Dispatchers.IO).launch(block =
                        MediaItemMenuBaseMediaItemMenuClosure1x1x2(playlist, songCount, item, 0)
                    )
                } else {
                    Database.asyncTransaction(PlaylistDatabaseLambda(item, playlist,
                        2)
                    )

                }
            }
        }
    }

}
