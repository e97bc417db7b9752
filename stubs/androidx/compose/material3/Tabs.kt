// Stand-in for Jetpack Compose material3 tabs: TabRow adds a row node with its tabs and indicator,
// Tab a selectable node; plus the tab positions and the placement TabRow's measuring hands on.
package androidx.compose.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.emit
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

/** Where a tab sits in its row, in dp, and how wide its content is. */
data class TabPosition(val left: Dp, val width: Dp, val contentWidth: Dp) {
    val right: Dp get() = left + width
}

/** The horizontal padding on each side of a tab's text. */
val HorizontalTextPadding = Dp(16f)

/** The parts a TabRow composes separately. */
enum class TabSlots { Tabs, Divider, Indicator }

@Composable
fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
        text: (@Composable () -> Unit)? = null, icon: (@Composable () -> Unit)? = null) {
    currentComposer.emit("Tab", modifier.selectable(selected, enabled, onClick)) {
        Column {
            icon?.invoke()
            text?.invoke()
        }
    }
}

@Composable
fun TabRow(selectedTabIndex: Int, modifier: Modifier = Modifier, indicator: @Composable (List<TabPosition>) -> Unit = {},
           divider: @Composable () -> Unit = {}, tabs: @Composable () -> Unit) {
    currentComposer.emit("TabRow", modifier, value = selectedTabIndex, site = tabs) {
        tabs()
        divider()
    }
}

/**
 * Places a measured tab row: the tabs side by side, each [tabWidth] wide; then the divider,
 * measured at the row's width and placed at its bottom, and the indicator over the whole row.
 */
class `TabRowKt$TabRowWithSubcomposeImpl$1$$ExternalSyntheticLambda1`(
    private val placeables: List<Any?>,
    private val scope: SubcomposeMeasureScope,
    private val divider: Function2<*, *, *>,
    private val tabWidth: Ref.IntRef,
    private val constraints: Constraints,
    private val height: Int,
    private val indicator: ComposableLambdaImpl,
    private val tabPositions: List<TabPosition>,
    private val layoutWidth: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) = with(placementScope) {
        placeables.forEachIndexed { index, placeable -> (placeable as Placeable).placeRelative(index * tabWidth.element, 0) }
        scope.subcompose(TabSlots.Divider, divider).forEach {
            val placeable = it.measure(constraints.copy(minHeight = 0))
            placeable.placeRelative(0, height - placeable.height)
        }
        scope.subcompose(TabSlots.Indicator, { indicator.invoke(tabPositions) }).forEach {
            it.measure(Constraints(layoutWidth, layoutWidth, height, height)).placeRelative(0, 0)
        }
    }
}
