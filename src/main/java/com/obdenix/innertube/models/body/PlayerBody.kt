package com.obdenix.innertube.models.body

import kotlinx.serialization.Serializable
import me.bradalia.innertube.request.body.Context

/**
 * Body of a `player` request: the track whose streams are wanted.
 */
@Serializable
data class PlayerBody(
    val context: Context,
    val videoId: String,
    val playlistId: String? = null,
    val serviceIntegrityDimensions: ServiceIntegrityDimensions? = null,
) {
    /**
     * Property names become the serialized keys, so renaming poToken changes the wire format.
     */
    @Serializable
    data class ServiceIntegrityDimensions(
        val poToken: String,
    )
}
