/*
 * Serializable record of a page owner's name, channel id and profile URL, all kept as strings.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type.
 */
@Serializable
@SerialName("me.bradalia.internal.response.MicroformatImpl.DataImpl.PageOwnerDetailsImpl")
data class PageOwnerDetailsImpl(
  val name: String,
  val externalChannelId: String,
  val youtubeProfileUrl: String
)
