/*
 * Serializable record carrying one required string, serializedContextData, read and written as-is
 * under that same JSON key.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.EndpointImpl.WatchImpl.LoggingContextImpl.VssLoggingContextImpl")
data class VssLoggingContextImpl(
    val serializedContextData: String,
)
