/*
 * Serializable model holding an accessibility label nested under an accessibilityData object.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityImpl(val accessibilityData: DataImpl) {

    @Serializable
    data class DataImpl(val label: String)
}
