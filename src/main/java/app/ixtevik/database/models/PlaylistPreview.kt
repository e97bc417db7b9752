/*
 * A playlist with its song count, as the playlist picker lists it.
 */
package app.ixtevik.database.models

data class PlaylistPreview(
    val playlist: Playlist,
    val songCount: Int
)
