package me.bradalia.updater

import androidx.compose.runtime.State
import androidx.media3.common.MediaItem
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.utils.getAsSong

/**
 * Merged library changes run by [Database.asyncTransaction]. classId 5 is the player's like button:
 * the playing item ([currentMediaItem], else [mediaItem]) is stored if absent, then liked, or
 * unliked when [likedAt] holds the time it was liked.
 */
class ChangelogsDialogLambda3(
    private val currentMediaItem: MediaItem?,
    private val likedAt: State<*>,
    private val mediaItem: MediaItem,
    private val classId: Int
) : (Database) -> Unit {
    override fun invoke(database: Database) {
        val item = currentMediaItem ?: mediaItem
        database.songTable.insertIgnore(getAsSong(item))
        if (likedAt.value == null) database.songTable.like(item.mediaId)
        else database.songTable.toggleLike(item.mediaId)
    }
}
