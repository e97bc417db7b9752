/*
 * Serializable holder for a list of selected string values.
 */
package me.bradalia.innertube.request.body

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes the list under the property name selectedValues.
 */
@Serializable
data class FormData(val selectedValues: List<String>)
