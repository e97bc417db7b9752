/*
 * Runs the app's download manager inside a platform service. Members are injected before the base
 * service starts, and the manager comes from the injected helper. No scheduler is supplied, and
 * any notification the base class requests is a bare one on the "downloads" channel.
 */
package it.eltavan.rimusic.service

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import it.eltavan.rimusic.MainApplication
import me.bradalia.impl.DownloadHelperImpl

/**
 * The download service: runs the download manager of the injected download helper, with no
 * foreground notification.
 */
class MyDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {
    lateinit var downloadHelper: DownloadHelperImpl

    override fun onCreate() {
        (application as MainApplication).singletonC.serviceComponentBuilder().service(this).build()
            .injectMyDownloadService(this)
        // Injection comes first because the base onCreate fetches the download manager, which
        // reads downloadHelper.
        super.onCreate()
    }

    override fun getDownloadManager(): DownloadManager = downloadHelper.downloadManager

    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        Notification.Builder(this, "downloads").build()
}
