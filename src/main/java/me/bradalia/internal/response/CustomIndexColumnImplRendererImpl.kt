/*
 * Holds the renderer inside a custom index column: required text runs, required accessibility data
 * and an optional icon. CustomIndexColumnImplSerializer decodes and encodes it, and it is compared
 * field by field.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.MusicResponsiveListItemRendererImpl.CustomIndexColumnImpl.RendererImpl")
class CustomIndexColumnImplRendererImpl(
    val text: RunsImpl,
    val icon: IconImpl?,
    val accessibilityData: AccessibilityImpl
) {
    /**
     * Hashes the icon through its iconType alone, while equals compares whole icons. A null icon
     * or a null iconType contributes 0.
     */
    override fun hashCode(): Int = ((text.hashCode() * 31 + (icon?.iconType?.hashCode() ?: 0)) * 31 + (accessibilityData.hashCode()))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomIndexColumnImplRendererImpl) return false
        if (text != other.text) return false
        if (icon != other.icon) return false
        if (accessibilityData != other.accessibilityData) return false
        return true
    }

    override fun toString(): String =
        "RendererImpl(" +
                "text=$text, icon=$icon, accessibilityData=$accessibilityData)"

}
