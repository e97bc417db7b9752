/*
 * Serializable model holding an optional icon type string; an absent iconType field decodes to
 * null.
 */
package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class Icon(
    val iconType: String? = null
)
