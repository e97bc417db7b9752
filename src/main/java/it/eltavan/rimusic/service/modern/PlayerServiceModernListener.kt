package it.eltavan.rimusic.service.modern

import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import me.bradalia.impl.DownloadHelperImpl

/**
 * Merged listener; [classId] picks the owner it reports to. 0: the player service, which saves
 * the queue whenever the playlist or the playing item changes, records the plays and shows the song in its
 * notification when the song, its data or its playing changes. 1: the
 * download helper, whose download map follows the download manager.
 */
class PlayerServiceModernListener(private val classId: Int, private val owner: Any) : Player.Listener, DownloadManager.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        if (classId != 0) return
        if (events.containsAny(Player.EVENT_TIMELINE_CHANGED, Player.EVENT_MEDIA_ITEM_TRANSITION)) (owner as PlayerServiceModern).saveQueue()
        (owner as PlayerServiceModern).trackPlay(events)
        if (events.containsAny(Player.EVENT_MEDIA_ITEM_TRANSITION, Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_MEDIA_METADATA_CHANGED)) owner.showNotification()
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        if (classId == 1) (owner as DownloadHelperImpl).downloads.value += download.request.id to download
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        if (classId == 1) (owner as DownloadHelperImpl).downloads.value -= download.request.id
    }
}
