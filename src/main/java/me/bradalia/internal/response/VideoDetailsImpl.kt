/*
 * Serializable record of a video's id and its length, both as a seconds count and as ISO 8601
 * duration text.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.MicroformatImpl.DataImpl.VideoDetailsImpl")
data class VideoDetailsImpl(
  val externalVideoId: String,
  val durationSeconds: String,
  val durationIso8601: String
)
