// Stand-in for Jetpack Compose ui-graphics painters: what an Icon or Image shows. Drawing a painter
// records it on the DrawScope.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

abstract class Painter {
    /** The painter's own size in px (Size.Zero when it has none). */
    abstract val intrinsicSize: Size

    protected var alpha = 1f
        private set
    protected var colorFilter: ColorFilter? = null
        private set

    /** Draws the painter on the scope, which records it. */
    protected abstract fun DrawScope.onDraw()

    fun DrawScope.draw(size: Size, alpha: Float = 1f, colorFilter: ColorFilter? = null) {
        this@Painter.alpha = alpha
        this@Painter.colorFilter = colorFilter
        onDraw()
    }
}

class BitmapPainter(val image: ImageBitmap) : Painter() {
    override val intrinsicSize get() = Size(image.width.toFloat(), image.height.toFloat())
    override fun DrawScope.onDraw() = drawImage(image, alpha = alpha, colorFilter = colorFilter)
    override fun toString() = "BitmapPainter($image)"
}

/** A painter of one colour, filling the scope. */
class ColorPainter(val color: androidx.compose.ui.graphics.Color) : Painter() {
    override val intrinsicSize get() = Size.Zero
    override fun DrawScope.onDraw() = drawRect(color, alpha = alpha, colorFilter = colorFilter)
}
