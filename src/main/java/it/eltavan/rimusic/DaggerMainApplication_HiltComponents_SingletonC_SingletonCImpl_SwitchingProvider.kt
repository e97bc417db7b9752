/*
 * Builds each shared object on demand: get() switches on id and constructs the matching
 * preferences file, cache, data source factory, download helper or player. It takes the app
 * context from the module and any dependency from the container's other providers. Those providers
 * cache, so one get() may first build its dependencies, which are then reused. An id outside 0 to
 * 9 throws an AssertionError holding the id.
 */
package it.eltavan.rimusic

import android.content.Context
import android.content.SharedPreferences

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource

import app.ixtevik.android.Preferences
import app.ixtevik.android.service.Discord
import app.ixtevik.android.service.NetworkService
import app.ixtevik.android.service.player.CustomExoPlayer

import coil3.util.UtilsKt

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider

import me.bradalia.impl.DownloadHelperImpl

class DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider(
    val singletonCImpl: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl,
    val id: Int
) : Provider<Any> {
    override fun get(): Any = when (this.id) {
        // Id 0: the "profiles" file, whose ActiveProfile value picks the file names for ids 1 and
        // 2.
        0 -> ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            .getSharedPreferences("profiles", Context.MODE_PRIVATE)

        // Id 1: opens the active profile's main preferences and removes a fixed list of keys
        // before returning them. Because the provider caches, the removal runs once per container.
        1 -> {
            val sharedPreferences = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSharedPreferences(
                /* name = */ (singletonCImpl.provideProfilePreferencesProvider.get() as SharedPreferences).getString("ActiveProfile", "default").let {
                    // A missing ActiveProfile reads as "default" and maps to "preferences"; any
                    // other name, e.g. "work", maps to "preferences_work".
                    if (it == "default") "preferences" else "preferences_$it"
                },
                /* mode = */ Context.MODE_PRIVATE
            )

            // Remove these keys from the active profile's preferences
            val editor =
                sharedPreferences.edit()

            editor.remove("EnablePiped")
            editor.remove("isPipedEnabled")

            editor.remove("IsPipedCustom")
            editor.remove("isPipedCustomEnabled")

            editor.remove("YouTubeVisitorData")
            editor.remove("ytVisitorData")

            editor.remove("YouTubeSyncId")
            editor.remove("ytDataSyncIdKey")

            editor.remove("YouTubeCookies")
            editor.remove("ytCookie")

            editor.remove("YouTubeAccountName")
            editor.remove("ytAccountNameKey")

            editor.remove("YouTubeAccountEmail")
            editor.remove("ytAccountEmailKey")

            editor.remove("YouTubeSelfChannelHandle")
            editor.remove("ytAccountChannelHandleKey")

            editor.remove("YouTubeAccountAvatar")
            editor.remove("ytAccountThumbnailKey")

            editor.remove("JumpPrevious")
            editor.remove("jumpPrevious")

            editor.remove("ScrollingText")
            editor.remove("disableScrollingText")

            editor.remove("ThumbnailCacheSize")
            editor.remove("coilDiskCacheMaxSize")

            editor.remove("ThumbnailCacheCustomSize")
            editor.remove("exoPlayerCustomCache")

            editor.remove("SongCacheCustomSize")
            editor.remove("SongCacheSize")
            editor.remove("exoPlayerDiskCacheMaxSize")

            // apply() updates the in-memory values at once and writes to disk in the background,
            // so the returned object already lacks these keys.
            editor.apply()

            sharedPreferences
        }
        // Id 2: the same naming rule with the "private_preferences" base, e.g. "work" gives
        // "private_preferences_work"; no keys are removed here.
        2 -> ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSharedPreferences(
            (singletonCImpl.provideProfilePreferencesProvider.get() as SharedPreferences).getString("ActiveProfile", "default").let {
                if (it == "default") "private_preferences" else "private_preferences_$it"
            },
            Context.MODE_PRIVATE
        )
        // Id 3: reads ids 4 and 5. Id 5 also reads id 4, so the helper and its source factory
        // share one download Cache.
        3 -> {
            DownloadHelperImpl(
                context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                downloadCache = singletonCImpl.providesDownloadCacheProvider.get() as Cache,
                downloadDataSourceFactory = singletonCImpl.providesDownloadDataSourceProvider.get() as DataSource.Factory
            )
        }

        // Id 4: the "exo_downloads" cache. EXO_DOWNLOAD_SIZE is read only when the cache is first
        // built, so later changes do not resize it.
        4 -> UtilsKt.initCache(
            context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
            cacheSize = Preferences.profilePreferences.EXO_DOWNLOAD_SIZE,
            folder = "exo_downloads"
        )
        // Id 5: download reads go to the download cache first, then to the network source of id 6.
        // dataSpecResolver can rewrite each DataSpec before it is opened.
        5 -> ResolvingDataSource.Factory(
            /* upstreamFactory = */ CacheDataSource.Factory().apply {
                setCache(singletonCImpl.providesDownloadCacheProvider.get() as Cache)
                setUpstreamDataSourceFactory(singletonCImpl.providesOkHttpDataSourceFactoryProvider.get() as DataSource.Factory)
                // A null sink factory makes this layer read-only, so bytes fetched from the
                // network are not written to the download cache.
                setCacheWriteDataSinkFactory(null)
            },
            /* resolver = */ dataSpecResolver(
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.providesDownloadCacheProvider.get() as Cache
            )
        )
        // Id 6: DefaultDataSource serves local schemes such as file and content itself and sends
        // other URIs, such as http, to the OkHttp source built on NetworkService.engine.
        6 -> DefaultDataSource.Factory(
            /* context = */ ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
            /* baseDataSourceFactory = */ OkHttpDataSource.Factory(
                /* callFactory = */ NetworkService.engine
            ).apply {
                // The same fixed User-Agent goes with every request from this factory.
                setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/134.0.0.0 Safari/537.3")
            }
        )
        // Id 7: the player takes the player source (id 8) and the plain preferences (id 1), plus a
        // Discord object given ids 1 and 2. Both id 1 reads return the same cached instance.
        7 -> CustomExoPlayer(
            /* baseCacheDataSourceFactory = */ singletonCImpl.providesPlayerDataSourceProvider.get() as DataSource.Factory,
            /* sharedPreferences = */ singletonCImpl.providePlainPreferencesProvider.get() as SharedPreferences,
            /* context = */ ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
            /* discord = */ Discord(
                context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                plainPrefs = singletonCImpl.providePlainPreferencesProvider.get() as SharedPreferences,
                privatePrefs = singletonCImpl.providesPrivatePreferencesProvider.get() as SharedPreferences
            )
        )
        // Id 8: a two-level read path. The outer layer only reads the download cache. On a miss,
        // the inner layer reads the playback cache, else the network, and stores what it fetches
        // in the playback cache. Unlike id 5, its resolver gets both caches.
        8 -> ResolvingDataSource.Factory(
            /* upstreamFactory = */ CacheDataSource.Factory().apply {
                setCache(singletonCImpl.providesDownloadCacheProvider.get() as Cache)
                setCacheWriteDataSinkFactory(null)
                // After a cache error, the rest of the request skips this cache and reads from
                // upstream.
                setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                setUpstreamDataSourceFactory(
                    CacheDataSource.Factory().apply {
                        setCache(singletonCImpl.providesCacheProvider.get() as Cache)
                        setUpstreamDataSourceFactory(singletonCImpl.providesOkHttpDataSourceFactoryProvider.get() as DataSource.Factory)
                        // The fragment size of 131072 bytes is 128 KiB, so a long track is stored
                        // as several cache fragments instead of one file.
                        setCacheWriteDataSinkFactory(
                            CacheDataSink.Factory()
                                .setCache(singletonCImpl.providesCacheProvider.get() as Cache)
                                .setFragmentSize(131072L)
                        )
                        setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    }
                )
            },
            /* resolver = */ dataSpecResolver(
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.providesCacheProvider.get() as Cache,
                singletonCImpl.providesDownloadCacheProvider.get() as Cache
            )
        )
        // Id 9: the playback cache in "exo_cache", sized by EXO_CACHE_SIZE when first built and
        // kept in a folder apart from id 4's.
        9 -> UtilsKt.initCache(
            /* context = */ ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
            /* cacheSize = */ Preferences.profilePreferences.EXO_CACHE_SIZE,
            /* folder = */ "exo_cache"
        )
        else -> throw AssertionError(this.id)
    }
}
