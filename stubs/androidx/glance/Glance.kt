// Stand-in for Jetpack Glance (glance): GlanceModifier, GlanceId, ImageProvider and Image. Glance
// content composes on the Compose stand-in: each Glance element adds a node to the widget's tree.
package androidx.glance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

/** A chain of Glance modifiers; it carries the Compose stand-in modifiers that act on the node. */
interface GlanceModifier {
    val modifier: Modifier

    fun then(other: GlanceModifier): GlanceModifier = Chain(modifier.then(other.modifier))

    companion object : GlanceModifier {
        override val modifier: Modifier get() = Modifier
    }

    /** A modifier made of Compose stand-in modifiers. */
    class Chain(override val modifier: Modifier) : GlanceModifier
}

/** Identifies one placed widget. */
interface GlanceId

/** An image from the app's drawable resources. */
class ImageProvider(val resId: Int)

@Composable
fun Image(provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier = GlanceModifier) {
    currentComposer.emit("Image", modifier.modifier, contentDescription = contentDescription, value = provider.resId)
}
