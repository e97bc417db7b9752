// Stand-in for Jetpack Compose ui-graphics painters: what an Icon or Image shows.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

abstract class Painter {
    /** The painter's own size in px (Size.Zero when it has none). */
    abstract val intrinsicSize: Size

    /** Draws the painter on the scope, which records it. */
    abstract fun DrawScope.onDraw()
}

class BitmapPainter(val image: ImageBitmap) : Painter() {
    override val intrinsicSize get() = Size(image.width.toFloat(), image.height.toFloat())
    override fun DrawScope.onDraw() = drawImage(image)
    override fun toString() = "BitmapPainter($image)"
}
