package coil3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import app.ixtevik.database.models.Playlist
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import kotlinx.coroutines.CoroutineScope

/**
 * Merged app coroutine blocks. 21: takes the song out of the playlist, off the caller's thread.
 * 23: turns the player's thumbnail pager to the playing item, with the syncing flag up meanwhile so
 * the pager's own page watcher leaves the player alone.
 */
@Suppress("UNCHECKED_CAST")
class RealImageLoaderExecuteClosure2 private constructor(
    private val first: Any, private val second: Any, private val third: Any, private val classId: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(mediaItem: MediaItem, playlist: Playlist, database: Database, classId: Int) :
        this(mediaItem as Any, playlist, database, classId)

    constructor(pagerState: PagerState, binder: PlayerServiceModern.Binder, syncing: MutableState<*>, classId: Int) :
        this(pagerState as Any, binder, syncing, classId)

    override suspend fun invoke(scope: CoroutineScope) {
        if (classId == 21) {
            (third as Database).songPlaylistMapTable.deleteBySongId((second as Playlist).id, (first as MediaItem).mediaId)
            return
        }
        val syncing = third as MutableState<Boolean>
        syncing.value = true
        (first as PagerState).scrollToPage((second as PlayerServiceModern.Binder).player.currentMediaItemIndex)
        syncing.value = false
    }
}
