package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * A tile of a carousel: an album, an artist or a playlist.
 */
@Serializable
data class MusicTwoRowItemRendererImpl(
    val title: RunsImpl,
    val subtitle: RunsImpl?,
    val thumbnailRenderer: ThumbnailImpl?,
    val navigationEndpoint: EndpointImpl,
)
