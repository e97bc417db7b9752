package app.ixtevik.database.models

import coil3.util.cleanPrefix

// A row of the Song table; fields in column order
data class Song(
    val id: String,
    val title: String,
    val artistsText: String? = null,
    val durationText: String? = null,
    val thumbnailUrl: String? = null,
    val likedAt: Long? = null,
    val totalPlayTimeMs: Long = 0
) {
    fun cleanThumbnailUrl(): String = thumbnailUrl?.cleanPrefix().orEmpty()
}
