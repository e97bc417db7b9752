/*
 * Links one song id to one artist id, one pair each.
 */
package app.ixtevik.database.models

data class SongArtistMap(
    val songId: String,
    val artistId: String
)
