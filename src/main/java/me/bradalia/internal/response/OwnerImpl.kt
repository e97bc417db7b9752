/*
 * Decodes a video owner entry from a serialized response: a title made of runs, plus an optional
 * thumbnail set and subscriber count text.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoSecondaryInfoRendererImpl.OwnerImpl")
data class OwnerImpl(val videoOwnerRenderer: RendererImpl) {
    @Serializable
    @SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoSecondaryInfoRendererImpl.OwnerImpl.RendererImpl")
    data class RendererImpl(val title: RunsImpl, val thumbnail: ThumbnailsImpl?, val subscriberCountText: SimpleTextImpl?)
}
