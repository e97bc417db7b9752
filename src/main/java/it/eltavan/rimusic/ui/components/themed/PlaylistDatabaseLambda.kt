/*
 * Runs inside Database.asyncTransaction, which supplies the database, and applies one playlist
 * change for a media item. For classId 3 it deletes the song-playlist link by playlist id and
 * mediaId. For 0 it launches a closure on the IO dispatcher, and any other value inserts the item
 * and maps it into the playlist.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.media3.common.MediaItem

import app.ixtevik.database.models.Playlist

import coil3.RealImageLoaderExecuteClosure2

import it.eltavan.rimusic.Database
import it.eltavan.rimusic.utils.getAsSong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistDatabaseLambda(
    private val item: MediaItem,
    private val playlist: Playlist,
    private val classId: Int
) : (Database) -> Unit {

    override fun invoke(database: Database) {
        when (classId) {
            0 -> {
                // Only this branch forwards the database argument; the others call Database
                // directly.
                CoroutineScope(Dispatchers.IO).launch( block =  RealImageLoaderExecuteClosure2(item, playlist, database,
                    21)
                )
            }
            1 -> {
                // Insert runs before mapIgnore so the song row exists before it is linked.
                // Branches 1, 2 and the default are identical.
                Database.insertIgnore(item)
                Database.mapIgnore(playlist, getAsSong(item))
            }
            2 -> {
                Database.insertIgnore(item)
                Database.mapIgnore(playlist, getAsSong(item))
            }
            3 -> {
                Database.songPlaylistMapTable.deleteBySongId(playlist.id, item.mediaId)
            }
            else -> {
                Database.insertIgnore(item)
                Database.mapIgnore(playlist, getAsSong(item))
            }
        }
    }

}
