/*
 * Serializable wrapper whose JSON form holds one required, non-null VssLoggingContextImpl object
 * under the key vssLoggingContext.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.EndpointImpl.WatchImpl.LoggingContextImpl")
data class LoggingContextImpl(
    val vssLoggingContext: VssLoggingContextImpl
)
