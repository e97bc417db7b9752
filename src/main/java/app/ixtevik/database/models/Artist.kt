/*
 * An artist record: id, optional name, thumbnail and times, YouTube flag.
 */
package app.ixtevik.database.models

data class Artist(
    val id: String,
    val name: String? = null,
    val thumbnailUrl: String? = null,
    val timestamp: Long? = null,
    val bookmarkedAt: Long? = null,
    val isYoutubeArtist: Boolean = false
)
