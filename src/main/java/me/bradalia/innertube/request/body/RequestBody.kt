package me.bradalia.innertube.request.body

import kotlinx.serialization.Serializable

/**
 * Body of the `next`, `browse`, `search`, suggestion and playlist-creation requests; unset keys are left out.
 */
@Serializable
data class RequestBody(
    val context: Context,
    val videoId: String? = null,
    val playlistId: String? = null,
    val browseId: String? = null,
    val params: String? = null,
    val continuation: String? = null,
    val query: String? = null,
    val input: String? = null,
    val formData: FormData? = null,
    val title: String? = null,
)
