/*
 * Carries one icon type string that kotlinx.serialization can encode and decode.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
data class IconImpl(
    val iconType: String
)
