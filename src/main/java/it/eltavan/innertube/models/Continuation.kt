package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

/**
 * Token for the next page of a list, or of a radio.
 */
@Serializable
data class Continuation(val nextContinuationData: Data?, val nextRadioContinuationData: Data?) {
    @Serializable
    data class Data(val continuation: String?)
}
