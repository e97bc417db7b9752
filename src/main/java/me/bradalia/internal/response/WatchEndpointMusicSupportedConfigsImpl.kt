/*
 * Serializable wrapper nesting exactly one WatchEndpointMusicConfigImpl under the JSON key
 * watchEndpointMusicConfig; that field is required and non-null.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.EndpointImpl.WatchImpl.WatchEndpointMusicSupportedConfigsImpl")
data class WatchEndpointMusicSupportedConfigsImpl(
    val watchEndpointMusicConfig: WatchEndpointMusicConfigImpl
)
