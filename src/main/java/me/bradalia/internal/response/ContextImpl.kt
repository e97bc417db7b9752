/*
 * Holds deserialized context data: visitor data plus service-tracking entries, each exposing its
 * key/value param list as an ordered map.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import me.bradalia.innertube.response.InnertubeResponse

@Serializable
data class ContextImpl(
    val visitorData: String?,
    val serviceTrackingParams: List<ServiceTrackingImpl> = emptyList()
) {

    @Serializable
    data class ServiceTrackingImpl(
        @SerialName("params")
        val paramsList: List<Param> = emptyList()
    ): InnertubeResponse.Context.ServiceTracking {

        @Serializable
        data class Param(
            val key: String,
            val value: String
        )

        /**
         * Built once from paramsList at construction and skipped by serialization; it keeps input
         * order, and a repeated key keeps its last value.
         */
        @Transient
        override val params: LinkedHashMap<String, String> = paramsList.associateTo( LinkedHashMap() ) {
            it.key to it.value
        }
    }
}
