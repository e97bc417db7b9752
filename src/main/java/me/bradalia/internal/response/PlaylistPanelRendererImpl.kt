package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * The queue panel: its tracks and the token of its next page.
 */
@Serializable
data class PlaylistPanelRendererImpl(
    val contents: List<ContentImpl> = emptyList(),
    val continuations: List<ContinuationImpl> = emptyList(),
) {
    @Serializable
    data class ContentImpl(val playlistPanelVideoRenderer: VideoRendererImpl?) {
        @Serializable
        data class VideoRendererImpl(
            val videoId: String,
            val title: RunsImpl,
            val longBylineText: RunsImpl?,
            val lengthText: RunsImpl?,
            val thumbnail: ThumbnailsImpl?,
            val badges: List<BadgeImpl> = emptyList(),
        )
    }
}
