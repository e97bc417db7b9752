package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Response of the `browse` endpoint; `search` answers in the same shape, under its own tabs key.
 */
@Serializable
data class BrowseResponseImpl(
    val header: HeaderImpl?,
    val contents: ContentsImpl?,
    /** What a continuation request answers with: the rows to append. */
    val onResponseReceivedActions: List<ResponseReceivedActionImpl> = emptyList(),
) {
    @Serializable
    data class HeaderImpl(val musicDetailHeaderRenderer: RendererImpl?, val musicImmersiveHeaderRenderer: RendererImpl?) {
        @Serializable
        data class RendererImpl(val title: RunsImpl, val subtitle: RunsImpl?, val description: RunsImpl?, val thumbnail: ThumbnailImpl?)
    }

    @Serializable
    data class ContentsImpl(val singleColumnBrowseResultsRenderer: TabsImpl?, val tabbedSearchResultsRenderer: TabsImpl?)

    /** The shelves of the first tab. */
    val sections: List<SectionListRendererImpl.ContentImpl>
        get() = (contents?.singleColumnBrowseResultsRenderer ?: contents?.tabbedSearchResultsRenderer)
            ?.tabs?.firstOrNull()?.tabRenderer?.content?.sectionListRenderer?.contents.orEmpty()
}
