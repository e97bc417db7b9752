package it.eltavan.rimusic.utils

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.ixtevik.database.models.Song
import it.eltavan.innertube.Innertube
import me.bradalia.innertube.model.InnertubeSong

/**
 * A playable item for a song: its id is the item's id, URI and cache key; its duration text and the
 * browse ids of its album and first artist travel in the metadata extras.
 */
internal fun mediaItemOf(id: String, title: String?, artists: String?, durationText: String?, thumbnailUrl: String?,
                         albumId: String? = null, artistId: String? = null): MediaItem =
    MediaItem.Builder()
        .setMediaId(id)
        .setUri(id)
        .setCustomCacheKey(id)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setArtist(artists)
                .setArtworkUri(thumbnailUrl?.let(Uri::parse))
                .setExtras(Bundle().apply {
                    putString("durationText", durationText)
                    putString("albumId", albumId)
                    putString("artistId", artistId)
                })
                .build()
        )
        .build()

val Song.asMediaItem: MediaItem
    get() = mediaItemOf(id, title, artistsText, durationText, thumbnailUrl)

/** The library row for [mediaItem]; it starts unliked and unplayed. */
fun getAsSong(mediaItem: MediaItem) = Song(
    id = mediaItem.mediaId,
    title = mediaItem.mediaMetadata.title?.toString().orEmpty(),
    artistsText = mediaItem.mediaMetadata.artist?.toString(),
    durationText = mediaItem.mediaMetadata.extras?.getString("durationText"),
    thumbnailUrl = mediaItem.mediaMetadata.artworkUri?.toString()
)

/** An explicit song's title carries the "e:" mark, as library titles do. */
val Innertube.SongItem.asMediaItem: MediaItem
    get() = mediaItemOf(
        key,
        if (explicit) "e:$title" else title,
        authors.joinToString(", ") { it.name },
        durationText,
        thumbnail?.url,
        album?.browseId,
        authors.firstOrNull()?.browseId
    )

/** Java-style access to [asMediaItem] for compiled callers. */
object UtilsKt {
    fun getAsMediaItem(item: Innertube.SongItem): MediaItem = item.asMediaItem
}

val InnertubeSong.asMediaItem: MediaItem
    get() = mediaItemOf(id, name, artistsText, durationText, thumbnails.lastOrNull()?.url)
