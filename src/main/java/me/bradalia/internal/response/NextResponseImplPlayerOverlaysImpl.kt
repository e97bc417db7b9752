/*
 * Wraps the player overlay renderer, which decoding requires to be present and non-null.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.NextResponseImpl.PlayerOverlaysImpl")
data class NextResponseImplPlayerOverlaysImpl(val playerOverlayRenderer: NextResponseImplPlayerOverlaysImplRendererImpl) {
    /**
     * Output reads PlayerOverlaysImpl(...), matching the nested serial name.
     */
    override fun toString(): String = "PlayerOverlaysImpl(playerOverlayRenderer=$playerOverlayRenderer)"
}
