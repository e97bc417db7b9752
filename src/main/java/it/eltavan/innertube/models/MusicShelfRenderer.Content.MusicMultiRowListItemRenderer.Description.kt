/*
 * Deserializable wrapper holding a description's styled text as a nullable list of runs.
 */
package it.eltavan.innertube.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.eltavan.innertube.models.MusicShelfRenderer.Content.MusicMultiRowListItemRenderer.Description")
data class Description(
    val runs: List<Runs.Run>?
)
