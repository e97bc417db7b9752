/*
 * Describes one styled span of an attributed description: a start offset, a length, a font family
 * name and its color-map extension.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.PrimaryResultsImpl.ResultsImpl.ContentImpl.VideoSecondaryInfoRendererImpl.AttributedDescriptionImpl.StyleRunImpl")
@Suppress("PropertyName", "CanBeParameter")
class StyleRunImpl(
    val startIndex: UShort,
    val length: UShort,
    val styleRunExtensions: ExtensionImpl,
    val fontFamilyName: String
)
