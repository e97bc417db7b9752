/*
 * Holds the text runs, display priority and optional size of a renderer nested in ColumImpl. Only
 * displayPriority is non-nullable, so decoding requires it.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.MusicResponsiveListItemRendererImpl.ColumImpl.RendererImpl")
class ColumImplRendererImpl(
    val text: RunsImpl?,
    val displayPriority: String,
    val size: String?
) {
    /**
     * Folds the three fields in declaration order with a multiplier of 31, and null text or size
     * counts as 0. These are the same fields that equals compares.
     */
    override fun hashCode(): Int = (((text?.hashCode() ?: 0) * 31 + displayPriority.hashCode()) * 31 + (size?.hashCode() ?: 0))
    override fun toString(): String =
        "RendererImpl(text=$text, displayPriority=$displayPriority, size=${size})"


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumImplRendererImpl) return false
        if (text != other.text) return false
        if (displayPriority != other.displayPriority) return false
        if (size != other.size) return false
        return true
    }
}
