/*
 * Holds one column of a list-item response, given either as a flex-column renderer or as a
 * fixed-column renderer. Both are nullable, so either may be absent after decoding. Equality,
 * hashing and text form are written by hand over the two renderers and rely on
 * ColumImplRendererImpl's own versions.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.MusicResponsiveListItemRendererImpl.ColumImpl")
class ColumImpl(
    val musicResponsiveListItemFlexColumnRenderer: ColumImplRendererImpl?,
    val musicResponsiveListItemFixedColumnRenderer: ColumImplRendererImpl?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumImpl) return false
        if (musicResponsiveListItemFlexColumnRenderer != other.musicResponsiveListItemFlexColumnRenderer) return false
        if (musicResponsiveListItemFixedColumnRenderer != other.musicResponsiveListItemFixedColumnRenderer) return false
        return true
    }

    /**
     * Combines the two hashes with a multiplier of 31, and a null renderer counts as 0. For
     * example, a flex hash of 5 with a null fixed renderer gives 5*31+0 = 155. This hash uses the
     * same two fields that equals compares.
     */
    override fun hashCode(): Int = ((musicResponsiveListItemFlexColumnRenderer?.hashCode() ?: 0) * 31 + (musicResponsiveListItemFixedColumnRenderer?.hashCode() ?: 0))
    override fun toString(): String =
        "ColumImpl(musicResponsiveListItemFlexColumnRenderer=$musicResponsiveListItemFlexColumnRenderer, " +
                "musicResponsiveListItemFixedColumnRenderer=$musicResponsiveListItemFixedColumnRenderer)"

}
