/*
 * Holds the nullable watch endpoint decoded from an item's tap action.
 */
package it.eltavan.innertube.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.eltavan.innertube.models.MusicShelfRenderer.Content.MusicMultiRowListItemRenderer.OnTap")
data class OnTap(
    val watchEndpoint: WatchEndpoint?
)
