/*
 * Nested serializable data classes mirror a JSON thumbnail overlay object, so
 * kotlinx.serialization can decode its background gradient colors, content position and display
 * style.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
internal data class OverlayImpl(val musicItemThumbnailOverlayRenderer: MusicItemThumbnailOverlayRendererImpl) {
    @Serializable
    data class MusicItemThumbnailOverlayRendererImpl(
        val background: BackgroundImpl,
        val contentPosition: String,
        val displayStyle: String
    ) {
        @Serializable
        data class BackgroundImpl(val verticalGradient: VerticalGradientImpl) {
            /**
             * Missing gradientLayerColors decodes as an empty list; other properties lack defaults
             * and must be present.
             */
            @Serializable
            data class VerticalGradientImpl(val gradientLayerColors: List<String> = emptyList())
        }
    }
}
