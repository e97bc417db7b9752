/*
 * Serializable config where musicVideoType is required text and hasPersistentPlaylistPanel may be
 * null, but, lacking a default, its key is still expected by default.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.EndpointImpl.WatchImpl.WatchEndpointMusicSupportedConfigsImpl.WatchEndpointMusicConfigImpl")
data class WatchEndpointMusicConfigImpl(
    val hasPersistentPlaylistPanel: Boolean?,
    val musicVideoType: String
)
