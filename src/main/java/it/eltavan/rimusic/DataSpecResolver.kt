package it.eltavan.rimusic

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.ContentMetadata
import app.ixtevik.database.models.Format
import it.eltavan.innertube.Innertube
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * Resolves each item's DataSpec before it is opened. An item's URI is its song id, which is also
 * its cache key: what the given caches hold is read from them as it is, anything else gets the
 * song's stream URL from the web API's player endpoint, and the stream's format is stored. A URI with a scheme is already playable.
 */
fun dataSpecResolver(context: Context, cache: Cache): ResolvingDataSource.Resolver =
    dataSpecResolver(context, cache, cache)

fun dataSpecResolver(context: Context, cache: Cache, downloadCache: Cache): ResolvingDataSource.Resolver =
    ResolvingDataSource.Resolver { dataSpec ->
        val id = dataSpec.key ?: dataSpec.uri.toString()
        val spec = dataSpec.buildUpon().setKey(id).build()
        if (dataSpec.uri.scheme != null || cache.holds(spec) || downloadCache.holds(spec)) spec
        else runBlocking { Innertube.player(id) }.getOrElse { throw IOException("No stream for $id", it) }.let {
            Database.formatTable.upsert(Format(id, it.itag, it.mimeType, it.bitrate, it.contentLength, null, it.loudnessDb))
            spec.withUri(Uri.parse(it.url))
        }
    }

/** Whether the cache holds the whole range the spec asks for. */
private fun Cache.holds(spec: DataSpec): Boolean {
    val length = if (spec.length != C.LENGTH_UNSET.toLong()) spec.length
    else ContentMetadata.getContentLength(getContentMetadata(spec.key!!)).takeIf { it != C.LENGTH_UNSET.toLong() }?.minus(spec.position)
    return length != null && isCached(spec.key!!, spec.position, length)
}
