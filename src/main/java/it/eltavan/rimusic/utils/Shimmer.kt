package it.eltavan.rimusic.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

private val ShimmerBase = Color(0xFF3A3A3A.toInt())
private val ShimmerHighlight = Color(0xFF5C5C5C.toInt())

/** The surface of something still loading: a grey fill crossed by a lighter band. */
fun Modifier.shimmerEffect(): Modifier = drawBehind {
    drawRect(ShimmerBase)
    drawRect(ShimmerHighlight, topLeft = Offset(size.width / 3, 0f), size = Size(size.width / 3, size.height))
}
