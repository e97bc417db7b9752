/*
 * Holds a text string plus optional accessibility data, serializable with kotlinx.serialization.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Accessibility is nullable; the text is always required.
 */
@Serializable
data class SimpleTextImpl(
    val simpleText: String, val accessibility: AccessibilityImpl?
)
