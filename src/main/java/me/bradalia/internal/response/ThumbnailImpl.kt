package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * The thumbnail of a row, a tile or a card.
 */
@Serializable
data class ThumbnailImpl(val musicThumbnailRenderer: RendererImpl?) {
    @Serializable
    data class RendererImpl(val thumbnail: ThumbnailsImpl)
}
