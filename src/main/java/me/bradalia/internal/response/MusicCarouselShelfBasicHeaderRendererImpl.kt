/*
 * Decoded basic header of a carousel shelf: title and headerStyle must be non-null, while
 * strapline and accessibilityData may be null.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name only labels the descriptor; JSON keys come from the property names.
 */
@Serializable
@SerialName("me.bradalia.internal.response.MusicCarouselShelfRendererImpl.HeaderImpl.MusicCarouselShelfBasicHeaderRendererImpl")
data class MusicCarouselShelfBasicHeaderRendererImpl(
    val title: RunsImpl,
    val strapline: RunsImpl?,
    val accessibilityData: AccessibilityImpl?,
    val headerStyle: String
)
