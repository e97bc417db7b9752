package coil3.util

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LifecycleOwner
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.enums.ExoPlayerCacheLocation
import java.io.File
import me.bradalia.ixtevik.nightly.R

/**
 * App helpers kept under this name: the media caches and the video player. The video player is a
 * stand-in for the web video player it would host.
 */
object UtilsKt {
    /**
     * A media cache in [folder] under the app's files or cache directory (EXO_CACHE_LOCATION Private or
     * System, read as the cache is made), with its index in the app's
     * database. Past [cacheSize] megabytes the least recently used content goes; 0 or less keeps
     * all.
     */
    fun initCache(context: Context, cacheSize: Preferences.Int, folder: String): Cache = SimpleCache(
        File(if (Preferences.EXO_CACHE_LOCATION.value == ExoPlayerCacheLocation.Private) context.filesDir else context.cacheDir, folder),
        cacheSize.value.let { if (it > 0) LeastRecentlyUsedCacheEvictor(it * 1024L * 1024L) else NoOpCacheEvictor() },
        StandaloneDatabaseProvider(context)
    )

    /**
     * Stand-in for the video of [mediaId] over the screen while [isShown]: it shows the video's id,
     * and its close icon calls [onClose]. No video plays, so [onProgress] hears nothing.
     */
    fun YoutubePlayer(mediaId: String, lifecycleOwner: LifecycleOwner, isShown: Boolean, onProgress: Function1<*, *>,
                      onClose: Function0<*>, composer: Composer, changed: Int) {
        if (!isShown) return
        Box(Modifier.fillMaxSize()) {
            BasicText("video $mediaId")
            Icon(painterResource(R.drawable.close), "close video", Modifier.clickable { onClose() })
        }
    }
}
