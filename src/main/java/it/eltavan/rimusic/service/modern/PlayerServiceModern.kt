package it.eltavan.rimusic.service.modern

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.ExoPlayer
import it.eltavan.rimusic.MainApplication
import kotlinx.coroutines.Job

/**
 * The playback service. The service component injects the singleton player and both caches; a
 * bound client gets a [Binder] to them.
 */
class PlayerServiceModern : Service() {
    lateinit var player: ExoPlayer
    lateinit var cache: Cache
    lateinit var downloadCache: Cache

    private val binder = Binder()
    private var radioJob: Job? = null

    override fun onCreate() {
        (application as MainApplication).singletonC.serviceComponentBuilder().service(this).build()
            .injectPlayerServiceModern(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /** The UI's handle to the running service. */
    inner class Binder : android.os.Binder() {
        val service: PlayerServiceModern
            get() = this@PlayerServiceModern

        val player: ExoPlayer
            get() = this@PlayerServiceModern.player

        val downloadCache: Cache
            get() = this@PlayerServiceModern.downloadCache

        /** True while a radio is fetching its next songs. */
        var isLoadingRadio = false
            private set

        fun gracefulPause() = player.pause()

        /** Stops filling the queue from the radio; the queued songs stay. */
        fun stopRadio() {
            isLoadingRadio = false
            radioJob?.cancel()
            radioJob = null
        }
    }
}
