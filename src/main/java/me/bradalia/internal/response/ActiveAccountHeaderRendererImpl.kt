/*
 * Serializable account header model in which name and photo are required, while email and channel
 * handle may be null.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ActiveAccountHeaderRendererImpl(

    val accountName: RunsImpl,
    val email: RunsImpl?,
    val channelHandle: RunsImpl?,
    val accountPhoto: ThumbnailsImpl
)
