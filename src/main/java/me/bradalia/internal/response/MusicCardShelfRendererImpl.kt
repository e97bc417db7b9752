/*
 * Decodes a card shelf with kotlinx.serialization: thumbnail, title and subtitle runs, plus zero
 * or more content entries.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Only contents has a default, an empty list, when absent.
 */
@Serializable
data class MusicCardShelfRendererImpl(
    val thumbnail: ThumbnailImpl,
    val title: RunsImpl,
    val subtitle: RunsImpl,
    val contents: List<ContentImpl> = emptyList()
) {
    /**
     * Each entry's renderer may be null, so check it before use.
     */
    @Serializable
    data class ContentImpl(
        val musicResponsiveListItemRenderer: MusicResponsiveListItemRendererImpl?
    )
}
