package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
internal data class PlaylistItemDataImpl(
    val playlistSetVideoId: String?,
    val videoId: String?
) {
    companion object
}
