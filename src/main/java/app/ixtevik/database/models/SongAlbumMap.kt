/*
 * Links a song to an album at an int position in it.
 */
package app.ixtevik.database.models

data class SongAlbumMap(
    val songId: String,
    val albumId: String,
    val position: Int
)
