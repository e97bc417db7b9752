package me.bradalia.impl

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Owns what song downloads share: the download cache ("exo_downloads"), the data source that
 * fills it and the executor the downloads run on.
 */
class DownloadHelperImpl(
    val context: Context,
    val downloadCache: Cache,
    val downloadDataSourceFactory: DataSource.Factory
) {
    val executor: Executor = Executors.newCachedThreadPool()
}
