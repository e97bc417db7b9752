// Stand-in for Jetpack Compose foundation-layout modifiers: size, fill and padding. Sizes become
// the node's width and height in px (the canvas a draw modifier records on); padding is kept as an
// element.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.SizeModifier
import androidx.compose.ui.layout.element
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

fun Modifier.size(size: Dp) = size(size, size)

fun Modifier.size(size: DpSize) = size(size.width, size.height)

/**
 * The parent size is ignored here, so the result is not held within the incoming constraints,
 * unlike Compose, whose size modifier is.
 */
fun Modifier.size(width: Dp, height: Dp) = then(SizeModifier("size", width, height) { _, _, d -> Size(width.value * d, height.value * d) })

fun Modifier.width(width: Dp) = then(SizeModifier("width", width) { s, _, d -> s.copy(width = width.value * d) })

fun Modifier.height(height: Dp) = then(SizeModifier("height", height) { s, _, d -> s.copy(height = height.value * d) })

fun Modifier.fillMaxWidth(fraction: Float = 1f) = then(SizeModifier("fillMaxWidth", fraction) { s, p, _ -> s.copy(width = p.width * fraction) })

fun Modifier.fillMaxHeight(fraction: Float = 1f) = then(SizeModifier("fillMaxHeight", fraction) { s, p, _ -> s.copy(height = p.height * fraction) })

fun Modifier.fillMaxSize(fraction: Float = 1f) = then(SizeModifier("fillMaxSize", fraction) { _, p, _ -> Size(p.width * fraction, p.height * fraction) })

fun Modifier.padding(all: Dp) = element("padding", all)

fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) = element("padding", horizontal, vertical)

fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)) = element("padding", start, top, end, bottom)

fun Modifier.padding(paddingValues: PaddingValues) = element("padding", paddingValues)

fun Modifier.navigationBarsPadding() = element("navigationBarsPadding")

fun Modifier.statusBarsPadding() = element("statusBarsPadding")
