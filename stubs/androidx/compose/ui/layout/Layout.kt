// Stand-in for Jetpack Compose ui layout: measurables, placeables, measure scopes, content scale
// and layout coordinates. Nothing is laid out on pixels; a measure block still measures and places
// through these types.
package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/** A line a layout reports (a baseline, the alignment line of a slider). */
open class AlignmentLine(val name: String) {
    override fun toString() = name
}

/** A measured child: its size and where its parent placed it. */
open class Placeable(val width: Int, val height: Int) {
    var placedAt: Offset? = null

    /** The scope a placement block places children in. */
    open class PlacementScope {
        fun Placeable.place(x: Int, y: Int) {
            placedAt = Offset(x.toFloat(), y.toFloat())
        }

        fun Placeable.placeRelative(x: Int, y: Int) = place(x, y)
    }
}

/** A child to measure, with its content-driven (intrinsic) sizes. */
interface Measurable {
    fun measure(constraints: Constraints): Placeable
    fun maxIntrinsicWidth(height: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

class MeasureResult(val width: Int, val height: Int, val alignmentLines: Map<AlignmentLine, Int>, val placementBlock: Placeable.PlacementScope.() -> Unit)

interface MeasureScope : Density {
    fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int> = emptyMap(),
               placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult =
        MeasureResult(width, height, alignmentLines, placementBlock).also { placementBlock(Placeable.PlacementScope()) }
}

interface SubcomposeMeasureScope : MeasureScope {
    /** Composes [content] for [slotId] and returns its children to measure. */
    fun subcompose(slotId: Any?, content: Any): List<Measurable>
}

/** How an image is scaled into its bounds. */
enum class ContentScale { Crop, Fit, FillHeight, FillWidth, Inside, None, FillBounds }

/** Where a node sits on the screen, once attached. */
interface LayoutCoordinates {
    val size: IntSize
    val isAttached: Boolean
    fun localToWindow(relativeToLocal: Offset): Offset
    fun localToScreen(relativeToLocal: Offset): Offset = localToWindow(relativeToLocal)
}
