/*
 * A song's place in a playlist, optional set-video id and date added.
 */
package app.ixtevik.database.models

data class SongPlaylistMap(
    val songId: String,
    val playlistId: Long,
    val position: Int,
    val setVideoId: String? = null,
    val dateAdded: Long? = null
)
