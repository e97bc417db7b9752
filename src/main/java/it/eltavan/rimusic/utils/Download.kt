package it.eltavan.rimusic.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import it.eltavan.rimusic.service.MyDownloadService

/**
 * Asks the download service to fetch [mediaItem] into the download cache, or, when it is already
 * downloaded ([downloadState]), to remove it. The song's id is its download id and cache key.
 */
fun manageDownload(context: Context, mediaItem: MediaItem, downloadState: Boolean = false) {
    val intent = Intent(context, MyDownloadService::class.java).putExtra(DownloadService.KEY_FOREGROUND, false)
    if (downloadState) {
        intent.setAction(DownloadService.ACTION_REMOVE_DOWNLOAD)
            .putExtra(DownloadService.KEY_CONTENT_ID, mediaItem.mediaId)
    } else {
        val uri = mediaItem.localConfiguration?.uri ?: Uri.parse(mediaItem.mediaId)
        val request = DownloadRequest.Builder(mediaItem.mediaId, uri)
            .setCustomCacheKey(mediaItem.mediaId)
            .setData(mediaItem.mediaMetadata.title?.toString().orEmpty().toByteArray())
            .build()
        intent.setAction(DownloadService.ACTION_ADD_DOWNLOAD)
            .putExtra(DownloadService.KEY_DOWNLOAD_REQUEST, request)
    }
    context.startService(intent)
}
