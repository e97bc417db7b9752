package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Mirrors the nested JSON shape; decoding fails when accessibilityData is absent.
 */
@Serializable
internal data class AccessibilityImpl(val accessibilityData: DataImpl) {

    @Serializable
    internal data class DataImpl(val label: String)
}
