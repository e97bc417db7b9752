/*
 * Deserializes JSON where musicCustomIndexColumnRenderer wraps a renderer holding a single Text
 * value.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CustomIndexColumnImpl(
    val musicCustomIndexColumnRenderer: RendererImpl
) {
    @Serializable
    data class RendererImpl(
        val text: Text
    )

    companion object
}
