/*
 * Holds the overlay renderer's optional browser media session, where a JSON null decodes to a null
 * property.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName sets only the descriptor name; JSON keys still come from the property names.
 */
@Serializable
@SerialName("me.bradalia.internal.response.NextResponseImpl.PlayerOverlaysImpl.RendererImpl")
data class NextResponseImplPlayerOverlaysImplRendererImpl(
    val browserMediaSession: NextResponseImplPlayerOverlaysImplRendererImplBrowserMediaSessionImpl?
) {
    override fun toString(): String = "RendererImpl(browserMediaSession=$browserMediaSession)"
}
