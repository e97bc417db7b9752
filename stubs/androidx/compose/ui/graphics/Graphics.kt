// Stand-in for Jetpack Compose ui-graphics: shapes, paths, bitmaps, colour filters, blend modes and
// the graphics layer the app calls.
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.currentDensity
import androidx.compose.ui.layout.element
import androidx.compose.ui.layout.nodeSize
import androidx.compose.ui.unit.Density

/** A shape a modifier clips to or fills; the stand-in keeps it as a value to show. */
interface Shape

object RectangleShape : Shape {
    override fun toString() = "RectangleShape"
}

/** A path made of the move/line/close steps the app adds, kept in order. */
class Path {
    val steps = mutableListOf<String>()
    private var current = Offset.Zero

    fun moveTo(x: Float, y: Float) {
        current = Offset(x, y)
        steps += "M$x,$y"
    }

    fun lineTo(x: Float, y: Float) {
        current = Offset(x, y)
        steps += "L$x,$y"
    }

    fun close() {
        steps += "Z"
    }

    override fun toString() = "Path(${steps.joinToString(" ")})"
}

/** A bitmap image backed by an android [Bitmap]. */
class ImageBitmap(val bitmap: Bitmap) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height
    override fun toString() = "ImageBitmap(${width}x$height)"
}

fun Bitmap.asImageBitmap() = ImageBitmap(this)

fun ImageBitmap.asAndroidBitmap(): Bitmap = bitmap

enum class BlendMode { Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate, Screen, Overlay, Darken, Lighten, Multiply }

open class ColorFilter

data class BlendModeColorFilter(val color: Color, val blendMode: BlendMode) : ColorFilter()

/** The properties a `graphicsLayer` block sets. */
interface GraphicsLayerScope : Density {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var translationX: Float
    var translationY: Float
    var rotationX: Float
    var rotationY: Float
    var rotationZ: Float
    var shape: Shape
    var clip: Boolean
    val size: Size
}

/** The scope a layer block runs on; it holds what the block last set. */
class ReusableGraphicsLayerScope(override val density: Float = 1f, override val size: Size = Size.Zero) : GraphicsLayerScope {
    override var scaleX = 1f
    override var scaleY = 1f
    override var alpha = 1f
    override var translationX = 0f
    override var translationY = 0f
    override var rotationX = 0f
    override var rotationY = 0f
    override var rotationZ = 0f
    override var shape: Shape = RectangleShape
    override var clip = false
}

/** Runs [block] on the node's layer scope when the modifier is set, as a draw would. */
fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit) = element("graphicsLayer") { node ->
    ReusableGraphicsLayerScope(currentDensity(), nodeSize(node)).block()
}
