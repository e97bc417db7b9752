package it.eltavan.rimusic.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import me.bradalia.impl.DownloadHelperImpl

/**
 * The download service. The service component injects the download helper; the downloads it
 * runs come with the download issue.
 */
class MyDownloadService : Service() {
    lateinit var downloadHelper: DownloadHelperImpl

    override fun onBind(intent: Intent?): IBinder? = null
}
