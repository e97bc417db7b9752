/*
 * Serializable data classes mirror a nested response, from a player overlay renderer through an
 * optional browser media session to album runs and thumbnail details.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
data class PlayerOverlaysImpl(
    val playerOverlayRenderer: RendererImpl
) {
    @Serializable
    data class RendererImpl(
        val browserMediaSession: BrowserMediaSessionImpl?
    ) {
        @Serializable
        data class BrowserMediaSessionImpl(
            val browserMediaSessionRenderer: RendererImpl
        ) {
            /**
             * Inside BrowserMediaSessionImpl this nested RendererImpl shadows the outer one, so
             * the field above refers to this class.
             */
            @Serializable
            data class RendererImpl(
                val album: RunsImpl?,
                val thumbnailDetails: ThumbnailsImpl
            )
        }
    }
}
