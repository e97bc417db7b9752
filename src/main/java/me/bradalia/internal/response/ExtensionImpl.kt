/*
 * Wraps the color-map extension that a style run carries, so that kotlinx.serialization can decode
 * the nested object.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoSecondaryInfoRendererImpl.AttributedDescriptionImpl.StyleRunImpl.ExtensionImpl")
class ExtensionImpl( val styleRunColorMapExtension: MapExtensionImpl)
