// Stand-in for Jetpack Compose ui draw modifiers: drawBehind, drawWithContent and drawWithCache run
// their block on a DrawScope of the node's size and record its calls on the node; alpha, clip,
// rotate, scale and blur are kept as elements.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.currentDensity
import androidx.compose.ui.layout.element
import androidx.compose.ui.layout.nodeSize
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Runs [block] on a scope of [node]'s size that records on the node. */
private fun draw(node: LayoutNode, block: ContentDrawScope.() -> Unit) {
    val size = nodeSize(node)
    node.width = size.width
    node.height = size.height
    CanvasDrawScope(size, currentDensity(), node.drawCalls).block()
}

fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit) = element("drawBehind") { node -> draw(node) { onDraw() } }

fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit) = element("drawWithContent") { node -> draw(node, onDraw) }

/** What a drawWithCache block builds: the drawing to run. */
class DrawResult internal constructor(internal val block: ContentDrawScope.() -> Unit)

/** The scope a drawWithCache block builds its drawing in, with the node's size. */
class CacheDrawScope internal constructor(val size: Size, override val density: Float) : Density {
    fun onDrawBehind(block: DrawScope.() -> Unit) = DrawResult { block(); drawContent() }

    fun onDrawWithContent(block: ContentDrawScope.() -> Unit) = DrawResult(block)
}

fun Modifier.drawWithCache(onBuildDrawCache: CacheDrawScope.() -> DrawResult) = element("drawWithCache") { node ->
    val result = CacheDrawScope(nodeSize(node), currentDensity()).onBuildDrawCache()
    draw(node, result.block)
}

fun Modifier.alpha(alpha: Float) = element("alpha", alpha)

fun Modifier.clip(shape: Shape) = element("clip", shape)

fun Modifier.rotate(degrees: Float) = element("rotate", degrees)

fun Modifier.scale(scale: Float) = element("scale", scale)

fun Modifier.blur(radius: Dp) = element("blur", radius)
