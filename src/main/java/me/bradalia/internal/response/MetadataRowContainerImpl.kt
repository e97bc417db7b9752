/*
 * Decodes a metadata row container from a serialized response, keeping only its renderer's
 * collapsed item count.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoSecondaryInfoRendererImpl.MetadataRowContainerImpl")
data class MetadataRowContainerImpl(val metadataRowContainerRenderer: RendererImpl) {
    @Serializable
    @SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoSecondaryInfoRendererImpl.MetadataRowContainerImpl.RendererImpl")
    data class RendererImpl(val collapsedItemCount: Int)
}
