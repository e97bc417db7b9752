/*
 * Models a serializable badge holding two nullable renderer shapes that share style, tooltip and
 * icon fields.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
data class BadgeImpl(
    val musicInlineBadgeRenderer: MusicInlineBadgeImpl?,
    val metadataBadgeRenderer   : MetadataBadgeImpl?
) {

    /**
     * Takes the whole AccessibilityImpl for accessibilityData, whereas MetadataBadgeImpl takes
     * only its nested DataImpl.
     */
    @Serializable
    data class MusicInlineBadgeImpl(
        val accessibilityData: AccessibilityImpl?,
        val style            : String?,
        val tooltip          : String?,
        val icon             : IconImpl?
    )

    /**
     * Apart from that accessibility type, its fields match MusicInlineBadgeImpl.
     */
    @Serializable
    data class MetadataBadgeImpl(
        val accessibilityData: AccessibilityImpl.DataImpl?,
        val style            : String?,
        val tooltip          : String?,
        val icon             : IconImpl?
    )

}
