package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

/**
 * The sizes an image comes in, smallest first.
 */
@Serializable
data class Thumbnails(val thumbnails: List<Thumbnail> = emptyList()) {
    @Serializable
    data class Thumbnail(val url: String, val width: Int?, val height: Int?)
}
