package me.bradalia.sync

import androidx.media3.common.MediaItem
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.utils.UtilsLambda5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import me.bradalia.internal.InnertubeImpl
import me.bradalia.utils.Toaster
import me.bradalia.ixtevik.nightly.R

/**
 * Changes the song's like on the signed-in account, then in the library: id 4 likes it, the
 * others toggle it. A refused request leaves the library as it was.
 */
class YouTubeSyncToggleSongLikeLikeStateClosure(private val mediaItem: MediaItem, private val classId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liked = Database.songTable.likeState(mediaItem.mediaId).first() != null
        val like = classId == 4 || !liked
        runCatching {
            InnertubeImpl.request<JsonObject>(if (like) "like/like" else "like/removelike", InnertubeImpl.body().copy(videoId = mediaItem.mediaId))
        }.onFailure { return Toaster.toast(R.string.no_internet, Toaster.Type.ERROR) }
        Database.asyncTransaction(UtilsLambda5(if (classId == 4) 1 else 2, mediaItem))
    }
}
