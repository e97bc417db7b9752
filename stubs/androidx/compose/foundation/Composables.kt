// Stand-in for Jetpack Compose foundation's Canvas and Image: a node of the modifier's size with
// the drawing recorded on it, and the image's content description.
package androidx.compose.foundation

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.currentDensity
import androidx.compose.ui.node.emit
import androidx.compose.ui.unit.Dp

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    currentComposer.emit("Canvas", modifier.drawBehind(onDraw))
}

@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
          contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) {
    val px = painter.intrinsicSize
    val sized = if (px.width > 0f) Modifier.size(Dp(px.width / currentDensity()), Dp(px.height / currentDensity())) else Modifier
    // Alignment and contentScale are ignored here; Compose's Image uses them to place and scale
    // the painter within the node.
    currentComposer.emit("Image", sized.then(modifier).drawBehind { with(painter) { draw(size, alpha, colorFilter) } },
        contentDescription = contentDescription)
}

@Composable
fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
          contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    Image(BitmapPainter(bitmap), contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
