/*
 * Decodes a carousel header whose one required key, musicCarouselShelfBasicHeaderRenderer, holds
 * the basic header fields.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.MusicCarouselShelfRendererImpl.HeaderImpl")
data class HeaderImpl(val musicCarouselShelfBasicHeaderRenderer: MusicCarouselShelfBasicHeaderRendererImpl)
