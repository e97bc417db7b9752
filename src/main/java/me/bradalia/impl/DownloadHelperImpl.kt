package me.bradalia.impl

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import me.bradalia.utils.PathUtilsLambda0

/**
 * Owns what song downloads share: the download cache ("exo_downloads"), the data source that
 * fills it, the executor the downloads run on, and the download manager over them. [downloads]
 * holds each song's latest download, by song id.
 */
class DownloadHelperImpl(
    val context: Context,
    val downloadCache: Cache,
    val downloadDataSourceFactory: DataSource.Factory
) {
    val executor: Executor = Executors.newCachedThreadPool()

    val downloads = MutableStateFlow<Map<String, Download>>(emptyMap())

    val downloadManager: DownloadManager by lazy { PathUtilsLambda0(this, downloadDataSourceFactory, 1)() as DownloadManager }
}
