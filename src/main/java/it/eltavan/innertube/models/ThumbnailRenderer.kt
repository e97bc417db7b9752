/*
 * Wraps a music thumbnail renderer around Thumbnails; either level may be absent and then decodes
 * as null.
 */
package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class ThumbnailRenderer(val musicThumbnailRenderer: MusicThumbnailRenderer?) {
    @Serializable
    data class MusicThumbnailRenderer(val thumbnail: Thumbnails?)
}
