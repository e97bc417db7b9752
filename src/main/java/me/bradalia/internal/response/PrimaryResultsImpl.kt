package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
internal data class PrimaryResultsImpl(
    val results: ResultsImpl
){
    @Serializable
    data class ResultsImpl(
        val contents: List<ContentImpl> = listOf()
    ){
        @Serializable
        data class ContentImpl(
            val videoPrimaryInfoRenderer: VideoPrimaryInfoRendererImpl?,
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
            )
        }
    }
}
