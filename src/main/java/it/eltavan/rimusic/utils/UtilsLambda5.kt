package it.eltavan.rimusic.utils

import androidx.media3.common.MediaItem
import it.eltavan.rimusic.Database

/**
 * Library changes for one item, run by [Database.asyncTransaction]. The song is stored first if
 * absent. [classId] 1 likes it, 2 and 5 toggle its like; 3 and 6 (after its cached data was
 * removed) forget its stored stream format.
 */
class UtilsLambda5(private val classId: Int, private val mediaItem: MediaItem) : (Database) -> Unit {
    override fun invoke(database: Database) {
        val songId = mediaItem.mediaId
        when (classId) {
            3, 6 -> database.formatTable.deleteBySongId(listOf(songId))
            else -> {
                database.songTable.insertIgnore(getAsSong(mediaItem))
                if (classId == 1) database.songTable.like(songId)
                else database.songTable.toggleLike(songId)
            }
        }
    }
}
