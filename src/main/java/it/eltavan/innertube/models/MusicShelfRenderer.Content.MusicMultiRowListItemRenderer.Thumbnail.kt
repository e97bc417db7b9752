/*
 * Wraps a nullable music thumbnail renderer so decoded JSON keeps its nested
 * musicThumbnailRenderer key.
 */
package it.eltavan.innertube.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.eltavan.innertube.models.MusicShelfRenderer.Content.MusicMultiRowListItemRenderer.Thumbnail")
data class Thumbnail(
    val musicThumbnailRenderer: ThumbnailRenderer.MusicThumbnailRenderer?
)
