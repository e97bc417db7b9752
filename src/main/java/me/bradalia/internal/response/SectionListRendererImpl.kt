package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * The shelves of a page.
 */
@Serializable
data class SectionListRendererImpl(val contents: List<ContentImpl> = emptyList()) {
    @Serializable
    data class ContentImpl(
        val musicShelfRenderer: MusicShelfRendererImpl?,
        val musicCarouselShelfRenderer: MusicCarouselShelfRendererImpl?,
        val musicCardShelfRenderer: MusicCardShelfRendererImpl?,
    )
}
