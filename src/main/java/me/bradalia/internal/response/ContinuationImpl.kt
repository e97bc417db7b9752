/*
 * Serializable response model with two optional continuation tokens, each wrapped in a string
 * holder.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
data class ContinuationImpl(
    val nextContinuationData: DataImpl?,
    val nextRadioContinuationData: DataImpl?,
) {
    /**
     * Decoding requires the continuation string, since it is non-null and has no default.
     */
    @Serializable
    data class DataImpl(
        val continuation: String
    )
}
