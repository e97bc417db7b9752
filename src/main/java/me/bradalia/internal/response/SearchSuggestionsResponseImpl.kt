package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Response of `music/get_search_suggestions`: suggested queries, then suggested rows.
 */
@Serializable
data class SearchSuggestionsResponseImpl(val contents: List<ContentImpl> = emptyList()) {
    @Serializable
    data class ContentImpl(val searchSuggestionsSectionRenderer: SectionImpl?) {
        @Serializable
        data class SectionImpl(val contents: List<ItemImpl> = emptyList()) {
            @Serializable
            data class ItemImpl(
                val searchSuggestionRenderer: SuggestionImpl?,
                val musicResponsiveListItemRenderer: MusicResponsiveListItemRendererImpl?,
            ) {
                @Serializable
                data class SuggestionImpl(val suggestion: RunsImpl)
            }
        }
    }
}
