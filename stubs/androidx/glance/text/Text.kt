// Stand-in for Jetpack Glance text: a Text node with its string.
package androidx.glance.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.emit
import androidx.glance.GlanceModifier

@Composable
fun Text(text: String, modifier: GlanceModifier = GlanceModifier, maxLines: Int = Int.MAX_VALUE) {
    currentComposer.emit("Text", modifier.modifier, text = text)
}
