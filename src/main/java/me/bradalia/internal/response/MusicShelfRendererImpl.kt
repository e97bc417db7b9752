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
    /** The token of the rows that follow, fetched with a continuation request. */
    val continuations: List<ContinuationImpl> = emptyList(),
) {
    @Serializable
    data class ContentImpl(
        val musicResponsiveListItemRenderer: MusicResponsiveListItemRendererImpl?,
        val musicMultiRowListItemRenderer: MusicShelfRenderer.Content.MusicMultiRowListItemRenderer?,
        /** Ends an appended page that has more after it. */
        val continuationItemRenderer: ContinuationItemImpl?,
    )

    @Serializable
    data class ContinuationItemImpl(val continuationEndpoint: EndpointImpl) {
        @Serializable
        data class EndpointImpl(val continuationCommand: CommandImpl)

        @Serializable
        data class CommandImpl(val token: String)
    }

    @Serializable
    data class SubheaderImpl(val musicSideAlignedItemRenderer: RendererImpl?)
}
