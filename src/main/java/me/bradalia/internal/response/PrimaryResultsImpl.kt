/*
 * Nested serializable classes describe a response tree, from results down to each content entry's
 * primary and secondary info renderers, so kotlinx.serialization can build the whole structure in
 * one decode pass.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
data class PrimaryResultsImpl(
    val results: ResultsImpl
){
    @Serializable
    data class ResultsImpl(
        val contents: List<ContentImpl> = listOf()
    ){
        @Serializable
        data class ContentImpl(
            val videoPrimaryInfoRenderer: me.bradalia.internal.response.VideoPrimaryInfoRendererImpl?,
            val videoSecondaryInfoRenderer: VideoSecondaryInfoRendererImpl?
        ){
            @Serializable
            data class VideoPrimaryInfoRendererImpl(
                val title: RunsImpl,
                val viewCount: ViewCountImpl,
                val dateText: SimpleTextImpl,
                val relativeDateText: SimpleTextImpl
            ){
                @Serializable
                class ViewCountImpl(
                )
            }
            @Serializable
            class VideoSecondaryInfoRendererImpl(
                val owner: OwnerImpl?,
                val metadataRowContainer: MetadataRowContainerImpl?,
                val attributedDescription: AttributedDescriptionImpl?,
            ) {
                @Serializable
                data class AttributedDescriptionImpl(
                    val content: String,
                    val styleRuns: List<StyleRunImpl> = emptyList(),
                    val headerRuns: List<HeaderRunImpl> = emptyList(),
                )
            }
        }
    }
}
