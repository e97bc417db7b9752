/*
 * Copies a TextStyle with one attribute changed and leaves the receiver as it was, so calls can be
 * chained.
 */
package it.eltavan.rimusic.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

fun TextStyle.align(textAlign: TextAlign) = copy(textAlign = textAlign)

fun TextStyle.weight(fontWeight: FontWeight) = copy(fontWeight = fontWeight)

fun TextStyle.color(color: Color) = copy(color = color)
