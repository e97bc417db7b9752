// Stand-in for Jetpack Compose ui-graphics drawscope: a DrawScope draws no pixels; it records each
// draw call with its arguments, on a canvas of the node's size.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density

sealed class DrawStyle

object Fill : DrawStyle() {
    override fun toString() = "Fill"
}

data class Stroke(val width: Float = 0f) : DrawStyle()

interface DrawScope : Density {
    /** The size of the canvas, in px. */
    val size: Size
    val center: Offset get() = Offset(size.width / 2f, size.height / 2f)

    /** What has been drawn on this scope so far, in order: one line per call, with its arguments. */
    val drawCalls: MutableList<String>

    /** Records the call [name] with its arguments by parameter name. */
    fun record(name: String, vararg args: Pair<String, Any?>) {
        drawCalls += "$name(" + args.joinToString(", ") { "${it.first}=${it.second}" } + ")"
    }

    fun drawArc(color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset = Offset.Zero,
                size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill, colorFilter: ColorFilter? = null,
                blendMode: BlendMode = BlendMode.SrcOver) {
        record("drawArc", "color" to color, "startAngle" to startAngle, "sweepAngle" to sweepAngle,
            "useCenter" to useCenter, "topLeft" to topLeft, "size" to size, "alpha" to alpha, "style" to style)
    }

    fun drawPath(path: Path, color: Color, alpha: Float = 1f, style: DrawStyle = Fill, colorFilter: ColorFilter? = null,
                 blendMode: BlendMode = BlendMode.SrcOver) {
        record("drawPath", "path" to path, "color" to color, "alpha" to alpha, "style" to style)
    }

    fun drawImage(image: ImageBitmap, topLeft: Offset = Offset.Zero, alpha: Float = 1f, style: DrawStyle = Fill,
                  colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) {
        record("drawImage", "image" to image, "topLeft" to topLeft, "alpha" to alpha, "colorFilter" to colorFilter)
    }

    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f,
                 style: DrawStyle = Fill, colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) {
        record("drawRect", "color" to color, "topLeft" to topLeft, "size" to size, "alpha" to alpha, "style" to style)
    }

    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f, alpha: Float = 1f,
                 colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) {
        record("drawLine", "color" to color, "start" to start, "end" to end, "strokeWidth" to strokeWidth, "alpha" to alpha)
    }

    fun drawCircle(color: Color, radius: Float = size.minDimension / 2f, center: Offset = this.center, alpha: Float = 1f,
                   style: DrawStyle = Fill, colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) {
        record("drawCircle", "color" to color, "radius" to radius, "center" to center, "alpha" to alpha, "style" to style)
    }
}

/** A DrawScope that also draws the content of the node it decorates. */
interface ContentDrawScope : DrawScope {
    fun drawContent() {
        record("drawContent")
    }
}

/** The scope a Canvas or a draw modifier runs its block on. */
class CanvasDrawScope(override val size: Size, override val density: Float,
                      override val drawCalls: MutableList<String> = mutableListOf()) : ContentDrawScope
