/*
 * Holds a style run's color-map strings, which are read from the serialized key colorMap into
 * params.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If colorMap is absent from the input, it decodes as an empty list.
 */
@Serializable
@SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoSecondaryInfoRendererImpl.AttributedDescriptionImpl.StyleRunImpl.ExtensionImpl.MapExtensionImpl")
class MapExtensionImpl(@SerialName("colorMap") val params: List<String> = listOf())
