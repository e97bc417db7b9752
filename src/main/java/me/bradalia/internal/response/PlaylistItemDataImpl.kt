/*
 * Serializable pair of playlistSetVideoId and videoId strings, either of which may be null.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistItemDataImpl(
    val playlistSetVideoId: String?,
    val videoId: String?
) {
    companion object
}
