/*
 * Serializable model that nests a playlist panel renderer in a content wrapper and hashes by that
 * renderer alone.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
data class MusicQueueRendererImpl(
    val content: ContentImpl
) {
    /**
     * This agrees with the generated equals, because ContentImpl holds only this renderer.
     */
    override fun hashCode(): Int {
        return content.playlistPanelRenderer.hashCode()
    }

    @Serializable
    data class ContentImpl(
        val playlistPanelRenderer: PlaylistPanelRendererImpl
    )
}
