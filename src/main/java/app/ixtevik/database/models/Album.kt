package app.ixtevik.database.models

import coil3.util.cleanPrefix

// A row of the Album table, with the columns AlbumTable_Impl reads and writes
data class Album(
    val id: String,
    val title: String? = null,
    val thumbnailUrl: String? = null,
    val year: String? = null,
    val authorsText: String? = null,
    val shareLink: String? = null,
    val bookmarkedAt: Long? = null
) {
    fun cleanAuthorsText(): String = authorsText?.cleanPrefix().orEmpty()
}
