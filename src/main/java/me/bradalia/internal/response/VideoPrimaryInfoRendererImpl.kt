/*
 * Models a video's primary info as kotlinx.serialization data classes: title, view count, and
 * absolute and relative dates, with the count nested two objects deep to mirror the input's
 * structure.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names must match their input keys, and properties without defaults are required when
 * decoding.
 */
@Serializable
@SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoPrimaryInfoRendererImpl")
data class VideoPrimaryInfoRendererImpl(
    val title: RunsImpl,
    val viewCount: ViewCountImpl,
    val dateText: SimpleTextImpl,
    val relativeDateText: SimpleTextImpl
) {
    @Serializable
    @SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoPrimaryInfoRendererImpl.ViewCountImpl")
    data class ViewCountImpl(
        val videoViewCountRenderer: RendererImpl
    ) {
        /**
         * originalViewCount is the only nullable field here, so only it accepts a null value.
         */
        @Serializable
        @SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoPrimaryInfoRendererImpl.ViewCountImpl.RendererImpl")
        data class RendererImpl(
            val viewCount: SimpleTextImpl,
            val shortViewCount: SimpleTextImpl,
            val originalViewCount: String?
        )
    }
}
