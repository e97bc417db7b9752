// Stand-in for Jetpack Glance layouts: Row, Column and Box add nodes holding their content;
// fillMaxWidth and padding are kept as the Compose stand-in's modifiers.
package androidx.glance.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier

interface RowScope

interface ColumnScope

/**
 * Unlike Glance's Row, Column and Box, these stubs take no alignment arguments; they keep only the
 * modifier and the content.
 */
@Composable
fun Row(modifier: GlanceModifier = GlanceModifier, content: @Composable RowScope.() -> Unit) {
    currentComposer.emit("Row", modifier.modifier, site = content) { object : RowScope {}.content() }
}

@Composable
fun Column(modifier: GlanceModifier = GlanceModifier, content: @Composable ColumnScope.() -> Unit) {
    currentComposer.emit("Column", modifier.modifier, site = content) { object : ColumnScope {}.content() }
}

@Composable
fun Box(modifier: GlanceModifier = GlanceModifier, content: @Composable () -> Unit) {
    currentComposer.emit("Box", modifier.modifier, site = content) { content() }
}

fun GlanceModifier.fillMaxWidth(): GlanceModifier = then(GlanceModifier.Chain(Modifier.fillMaxWidth()))

fun GlanceModifier.padding(all: Dp): GlanceModifier = then(GlanceModifier.Chain(Modifier.padding(all)))
