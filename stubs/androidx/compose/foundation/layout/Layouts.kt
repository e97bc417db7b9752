// Stand-in for Jetpack Compose foundation-layout composables: Box, Row, Column, Spacer and
// BoxWithConstraints add a node of that kind and compose their content inside it, with the scope
// modifiers (align, weight, matchParentSize) kept as elements.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.element
import androidx.compose.ui.layout.currentDensity
import androidx.compose.ui.layout.nodeSize
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.emit
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = element("align", alignment)
    fun Modifier.matchParentSize(): Modifier = fillMaxSize()
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = element("weight", weight)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = element("align", alignment)
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = element("weight", weight)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = element("align", alignment)
}

private object BoxScopeInstance : BoxScope
private object RowScopeInstance : RowScope
private object ColumnScopeInstance : ColumnScope

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
        content: @Composable BoxScope.() -> Unit = {}) {
    currentComposer.emit("Box", modifier, site = content) { BoxScopeInstance.content() }
}

/** The compiler-output form of an empty Box. */
fun Box(modifier: Modifier, composer: Composer, changed: Int) {
    composer.emit("Box", modifier)
}

@Composable
fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.Top, content: @Composable RowScope.() -> Unit) {
    currentComposer.emit("Row", modifier, site = content) { RowScopeInstance.content() }
}

@Composable
fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
           horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: @Composable ColumnScope.() -> Unit) {
    currentComposer.emit("Column", modifier, site = content) { ColumnScopeInstance.content() }
}

@Composable
fun Spacer(modifier: Modifier) {
    currentComposer.emit("Spacer", modifier)
}

/** What a Column lays its children out by: their arrangement and alignment. */
data class ColumnMeasurePolicy(val verticalArrangement: Arrangement.Vertical, val horizontalAlignment: Alignment.Horizontal)

/** The compiler-output form that a Column's inlined body calls for its measure policy. */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int) =
    ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)

/** A Box that knows the constraints it is composed in: the size of its node, from its modifiers. */
interface BoxWithConstraintsScope : BoxScope {
    val constraints: Constraints
    val minWidth: Dp
    val maxWidth: Dp
    val minHeight: Dp
    val maxHeight: Dp
}

class BoxWithConstraintsScopeImpl(private val density: Float, override val constraints: Constraints) : BoxWithConstraintsScope {
    private fun dp(px: Int) = if (px == Constraints.Infinity) Dp.Infinity else Dp(px / density)
    override val minWidth get() = dp(constraints.minWidth)
    override val maxWidth get() = dp(constraints.maxWidth)
    override val minHeight get() = dp(constraints.minHeight)
    override val maxHeight get() = dp(constraints.maxHeight)
}

@Composable
fun BoxWithConstraints(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
                       propagateMinConstraints: Boolean = false, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    var node: LayoutNode? = null
    currentComposer.emit("BoxWithConstraints", modifier.element("constraints") { node = it }, site = content) {
        val size = nodeSize(node!!)
        BoxWithConstraintsScopeImpl(currentDensity(), Constraints(0, size.width.toInt(), 0, size.height.toInt())).content()
    }
}
