package it.eltavan.rimusic

import android.content.Context
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache

/**
 * Resolves each item's DataSpec before it is opened. The item's id (its URI, or the custom cache
 * key) becomes the cache key, so the download and playback caches find the song whatever URL it
 * streams from.
 */
fun dataSpecResolver(context: Context, cache: Cache): ResolvingDataSource.Resolver =
    dataSpecResolver(context, cache, cache)

fun dataSpecResolver(context: Context, cache: Cache, downloadCache: Cache): ResolvingDataSource.Resolver =
    ResolvingDataSource.Resolver { dataSpec ->
        dataSpec.buildUpon().setKey(dataSpec.key ?: dataSpec.uri.toString()).build()
    }
