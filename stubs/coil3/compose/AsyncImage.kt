// Stand-in for coil's Compose painter (coil3.compose): an image loaded from a model (a URL, a
// request). Nothing is fetched; the painter knows its model, and drawing it records the model.
package coil3.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

class AsyncImagePainter(val model: Any?) : Painter() {
    override val intrinsicSize get() = Size.Zero

    override fun DrawScope.onDraw() = record("drawImage", "image" to model, "size" to size, "alpha" to alpha, "colorFilter" to colorFilter)

    override fun toString() = "AsyncImagePainter($model)"
}

@Composable
fun rememberAsyncImagePainter(model: Any?): AsyncImagePainter = remember(model) { AsyncImagePainter(model) }

@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, placeholder: Painter? = null,
               error: Painter? = null, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit,
               alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    Image(rememberAsyncImagePainter(model), contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
