package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

/**
 * A shelf of multi-row items (episodes).
 */
@Serializable
data class MusicShelfRenderer(val contents: List<Content> = emptyList()) {
    @Serializable
    data class Content(val musicMultiRowListItemRenderer: MusicMultiRowListItemRenderer?) {
        @Serializable
        data class MusicMultiRowListItemRenderer(
            val title: Runs?,
            val subtitle: Subtitle?,
            val description: Description?,
            val thumbnail: Thumbnail?,
            val onTap: OnTap?,
        )
    }
}
