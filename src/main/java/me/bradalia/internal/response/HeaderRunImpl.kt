/*
 * Describes one header span of an attributed description as a start offset, a length and a mapping
 * string.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoSecondaryInfoRendererImpl.AttributedDescriptionImpl.HeaderRunImpl")
data class HeaderRunImpl(
    val startIndex: UShort,
    val length: UShort,
    val headerMapping: String
)
