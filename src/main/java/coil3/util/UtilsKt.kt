package coil3.util

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.ixtevik.android.Preferences
import java.io.File

/**
 * App helpers kept under this name: the media caches.
 */
object UtilsKt {
    /**
     * A media cache in [folder] under the app's cache directory, with its index in the app's
     * database. Past [cacheSize] megabytes the least recently used content goes; 0 or less keeps
     * all.
     */
    fun initCache(context: Context, cacheSize: Preferences.Int, folder: String): Cache = SimpleCache(
        File(context.cacheDir, folder),
        cacheSize.value.let { if (it > 0) LeastRecentlyUsedCacheEvictor(it * 1024L * 1024L) else NoOpCacheEvictor() },
        StandaloneDatabaseProvider(context)
    )
}
