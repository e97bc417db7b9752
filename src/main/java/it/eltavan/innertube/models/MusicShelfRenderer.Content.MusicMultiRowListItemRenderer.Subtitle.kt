/*
 * Deserializable wrapper holding a subtitle's text as a nullable list of runs.
 */
package it.eltavan.innertube.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.eltavan.innertube.models.MusicShelfRenderer.Content.MusicMultiRowListItemRenderer.Subtitle")
data class Subtitle(
    val runs: List<Runs.Run>?
)
