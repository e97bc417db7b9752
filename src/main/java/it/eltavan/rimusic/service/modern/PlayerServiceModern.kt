package it.eltavan.rimusic.service.modern

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.IBinder
import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.offline.Download
import app.ixtevik.android.Preferences
import app.ixtevik.database.models.Event
import coil3.util.cleanPrefix
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.MainApplication
import it.eltavan.rimusic.enums.NotificationButtons
import it.eltavan.rimusic.models.QueuedMediaItem
import it.eltavan.rimusic.ui.screens.player.LyricsLambda10
import it.eltavan.rimusic.ui.screens.player.PlayerLambda47
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex
import it.eltavan.rimusic.utils.manageDownload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.bradalia.impl.DownloadHelperImpl
import me.bradalia.ixtevik.nightly.R

/**
 * The playback service. The service component injects the singleton player, both caches and the
 * download helper; a bound client gets a [Binder] to them. The queue is kept in the database while
 * it changes and put back into an empty player when the service starts; the current song shows in the media
 * notification.
 */
class PlayerServiceModern : Service() {
    lateinit var player: ExoPlayer
    lateinit var cache: Cache
    lateinit var downloadCache: Cache
    lateinit var downloadHelper: DownloadHelperImpl

    private val binder = Binder()
    private val scope = CoroutineScope(Dispatchers.Main)
    private val listener = PlayerServiceModernListener(0, this)
    private var radioJob: Job? = null
    private var song: MediaItem? = null
    private var playedMs = 0L
    private var playingSince: Long? = null
    private val notifications get() = getSystemService(NotificationManager::class.java)!!

    override fun onCreate() {
        (application as MainApplication).singletonC.serviceComponentBuilder().service(this).build()
            .injectPlayerServiceModern(this)
        super.onCreate()
        if (player.mediaItemCount == 0) restoreQueue()
        song = player.currentMediaItem
        player.addListener(listener)
        notifications.createNotificationChannel(
            NotificationChannel(NOTIFICATION_CHANNEL, getString(R.string.player), NotificationManager.IMPORTANCE_LOW))
    }

    /** The media notification's buttons: play or pause, next, and the notification button's action on the current song. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val item = player.currentMediaItem ?: return START_NOT_STICKY
        when (intent?.action) {
            "play_pause" -> LyricsLambda10(binder, 0)()
            "next" -> player.seekToNext()
            NotificationButtons.Download.name ->
                manageDownload(this, item, downloadHelper.downloads.value[item.mediaId]?.state == Download.STATE_COMPLETED)
            NotificationButtons.Favorites.name -> PlayerLambda47(2, item)()
            // The repeat button's order: off, one, all.
            NotificationButtons.Repeat.name -> player.repeatMode = (player.repeatMode + 1) % 3
            NotificationButtons.Shuffle.name -> player.shuffleModeEnabled = !player.shuffleModeEnabled
            NotificationButtons.Radio.name -> binder.startRadio(item)
        }
        return START_NOT_STICKY
    }

    /**
     * The current song in the media notification, with its title and artist, play or pause, next, and the
     * NOTIFICATION_BUTTON's action. The notification goes when no song is current.
     */
    fun showNotification() {
        val item = player.currentMediaItem ?: return notifications.cancel(NOTIFICATION_ID)
        val button = Preferences.NOTIFICATION_BUTTON.value
        fun action(icon: Int, label: Int, name: String) = Notification.Action.Builder(Icon.createWithResource(this, icon), getString(label),
            PendingIntent.getService(this, 0, Intent(this, PlayerServiceModern::class.java).setAction(name), PendingIntent.FLAG_IMMUTABLE)).build()
        notifications.notify(NOTIFICATION_ID, Notification.Builder(this, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.musical_notes)
            .setContentTitle(item.mediaMetadata.title?.toString().orEmpty().cleanPrefix())
            .setContentText(item.mediaMetadata.artist)
            .addAction(if (player.isPlaying) action(R.drawable.pause, R.string.pause, "play_pause") else action(R.drawable.play, R.string.play, "play_pause"))
            .addAction(action(R.drawable.play_skip_forward, R.string.next, "next"))
            .addAction(action(when (button) {
                NotificationButtons.Favorites -> R.drawable.heart
                NotificationButtons.Repeat -> R.drawable.repeat
                NotificationButtons.Shuffle -> R.drawable.shuffle
                else -> R.drawable.arrow_right
            }, button.textId, button.name))
            .setStyle(Notification.MediaStyle().setShowActionsInCompactView(0, 1, 2))
            .build())
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        player.removeListener(listener)
        notifications.cancel(NOTIFICATION_ID)
        saveQueue()
        trackPlay(null)
        scope.cancel()
        super.onDestroy()
    }

    /** Replaces the saved queue with the player's, marking the playing item with its position. */
    fun saveQueue() {
        val items = List(player.mediaItemCount) { index ->
            QueuedMediaItem(
                mediaItem = player.getMediaItemAt(index),
                position = if (index == player.currentMediaItemIndex) player.currentPosition else null
            )
        }
        Database.asyncTransaction {
            queueTable.deleteAll()
            queueTable.insert(items)
        }
    }

    /**
     * Times the current song while it plays. When it stops being current (another song, the end of
     * the queue, the service going: [events] null) the time it played is recorded; a song that
     * becomes current is stored in the library.
     */
    fun trackPlay(events: Player.Events?) {
        val now = SystemClock.elapsedRealtime()
        playingSince?.let { playedMs += now - it }
        playingSince = now.takeIf { events != null && player.isPlaying }
        val changed = events?.contains(Player.EVENT_MEDIA_ITEM_TRANSITION) ?: true
        if (changed || player.playbackState == Player.STATE_ENDED) {
            val id = song?.mediaId
            val ms = playedMs
            playedMs = 0
            if (id != null && ms > 0) Database.asyncTransaction {
                eventTable.insert(Event(id, System.currentTimeMillis(), ms))
                songTable.updateTotalPlayTime(id, ms)
            }
        }
        if (events != null && changed) song = player.currentMediaItem?.also { Database.asyncTransaction { PlayerLambda47(0, it)() } }
    }

    private fun restoreQueue() {
        val saved = Database.queueTable.all()
        val items = saved.mapNotNull { it.mediaItem?.mediaId?.let { id -> it.mediaItem.buildUpon().setUri(id).setCustomCacheKey(id).build() } }
        if (items.isEmpty()) return
        val index = saved.indexOfFirst { it.position != null }.coerceAtLeast(0)
        player.setMediaItems(items, index, saved.getOrNull(index)?.position ?: 0L)
        player.prepare()
    }

    /** The UI's handle to the running service. */
    inner class Binder : android.os.Binder() {
        val service: PlayerServiceModern
            get() = this@PlayerServiceModern

        val player: ExoPlayer
            get() = this@PlayerServiceModern.player

        val downloadCache: Cache
            get() = this@PlayerServiceModern.downloadCache

        /** True while a radio is fetching its next songs. */
        var isLoadingRadio by mutableStateOf(false)
            private set

        fun gracefulPause() = player.pause()

        /**
         * Plays [mediaItem] (left playing if it already is) with nothing else queued, then fills the
         * queue with the songs the service suggests after it.
         */
        fun startRadio(mediaItem: MediaItem) {
            stopRadio()
            val index = player.currentMediaItemIndex
            if (player.currentMediaItem?.mediaId != mediaItem.mediaId) player.forcePlayAtIndex(listOf(mediaItem), 0)
            else {
                player.removeMediaItems(index + 1, player.mediaItemCount)
                player.removeMediaItems(0, index)
            }
            isLoadingRadio = true
            radioJob = scope.launch {
                val songs = withContext(Dispatchers.IO) { Innertube.nextPage(mediaItem.mediaId) }.getOrNull()?.items.orEmpty()
                player.addMediaItems(songs.filter { it.key != mediaItem.mediaId }.map { it.asMediaItem })
                isLoadingRadio = false
            }
        }

        /** Stops filling the queue from the radio; the queued songs stay. */
        fun stopRadio() {
            isLoadingRadio = false
            radioJob?.cancel()
            radioJob = null
        }
    }

    private companion object {
        const val NOTIFICATION_CHANNEL = "player"
        const val NOTIFICATION_ID = 1
    }
}
