// Stand-in for Jetpack Compose foundation modifiers: background and border (recorded as draw calls
// on the node), click, long-click, toggle and select handlers (kept on the node with its enabled
// state) and scrolling.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.element
import androidx.compose.ui.layout.nodeSize
import androidx.compose.ui.unit.Dp

fun Modifier.background(color: Color, shape: Shape = RectangleShape) = element("background", color, shape) { node ->
    nodeSize(node).let { node.width = it.width; node.height = it.height }
    node.drawCalls += "background(color=$color, shape=$shape)"
}

fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape) = element("border", width, color, shape) { node ->
    nodeSize(node).let { node.width = it.width; node.height = it.height }
    node.drawCalls += "border(width=$width, color=$color, shape=$shape)"
}

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, onClick: () -> Unit) =
    element("clickable", enabled) { node ->
        node.onClick = onClick
        node.enabled = enabled
    }

fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true,
                       onClickLabel: String? = null, onClick: () -> Unit) = clickable(enabled, onClickLabel, onClick)

fun Modifier.combinedClickable(enabled: Boolean = true, onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null,
                               onClick: () -> Unit) = element("combinedClickable", enabled) { node ->
    node.onClick = onClick
    node.onLongClick = onLongClick
    node.enabled = enabled
}

fun Modifier.combinedClickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true,
                               onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null, onClick: () -> Unit) =
    combinedClickable(enabled, onLongClick, onDoubleClick, onClick)

/** A node that turns [value] on and off: a click hands on the new value. */
fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, onValueChange: (Boolean) -> Unit) =
    element("toggleable", value, enabled) { node ->
        node.checked = value
        node.enabled = enabled
        node.onToggle = onValueChange
        node.onClick = { onValueChange(!value) }
    }

fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, onClick: () -> Unit) =
    element("selectable", selected, enabled) { node ->
        node.checked = selected
        node.enabled = enabled
        node.onClick = onClick
    }

/** How far a scrollable node is scrolled, in px, up to [maxValue]. */
class ScrollState(initial: Int) {
    var value by mutableIntStateOf(initial)
        private set
    var maxValue by mutableIntStateOf(Int.MAX_VALUE)
        internal set

    suspend fun scrollTo(value: Int) {
        this.value = value.coerceIn(0, maxValue)
    }

    /** Scrolls to [value]; there are no frames to animate over, so it lands at once. */
    suspend fun animateScrollTo(value: Int) = scrollTo(value)
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = rememberSaveable { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true) = element("verticalScroll", state.value)

fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true) = element("horizontalScroll", state.value)
