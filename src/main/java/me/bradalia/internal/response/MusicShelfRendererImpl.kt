package me.bradalia.internal.response

import it.eltavan.innertube.models.MusicShelfRenderer
import kotlinx.serialization.Serializable

/**
 * A titled list of rows; its subheader may hold a sort/filter button.
 */
@Serializable
data class MusicShelfRendererImpl(
    val title: RunsImpl?,
    val contents: List<ContentImpl> = emptyList(),
    val subheaders: List<SubheaderImpl> = emptyList(),
) {
    @Serializable
    data class ContentImpl(
        val musicResponsiveListItemRenderer: MusicResponsiveListItemRendererImpl?,
        val musicMultiRowListItemRenderer: MusicShelfRenderer.Content.MusicMultiRowListItemRenderer?,
    )

    @Serializable
    data class SubheaderImpl(val musicSideAlignedItemRenderer: RendererImpl?)
}
