/*
 * Wraps a required browser media session renderer, one level of the path from the overlay renderer
 * downward.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The descriptor name spells out the full nesting path, while the Kotlin class keeps a flattened
 * name.
 */
@Serializable
@SerialName("me.bradalia.internal.response.NextResponseImpl.PlayerOverlaysImpl.RendererImpl.BrowserMediaSessionImpl")
data class NextResponseImplPlayerOverlaysImplRendererImplBrowserMediaSessionImpl(
    val browserMediaSessionRenderer: NextResponseImplPlayerOverlaysImplRendererImplBrowserMediaSessionImplRendererImpl
) {
    /**
     * Prints BrowserMediaSessionImpl(...) around the inner renderer's own text.
     */
    override fun toString(): String = "BrowserMediaSessionImpl(browserMediaSessionRenderer=$browserMediaSessionRenderer)"
}
