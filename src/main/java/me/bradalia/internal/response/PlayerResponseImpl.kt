package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Response of the `player` endpoint: whether the track plays, and its streams.
 */
@Serializable
data class PlayerResponseImpl(val playabilityStatus: StatusImpl, val streamingData: StreamingDataImpl?) {
    @Serializable
    data class StatusImpl(val status: String, val reason: String?)

    @Serializable
    data class StreamingDataImpl(val adaptiveFormats: List<FormatImpl> = emptyList()) {
        @Serializable
        data class FormatImpl(val itag: Int, val mimeType: String, val bitrate: Long, val url: String?, val approxDurationMs: Long?,
            val contentLength: Long? = null, val loudnessDb: Float? = null)
    }
}
