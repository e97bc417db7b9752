// Stand-in helpers for the Compose ui modifiers: elements known by name and arguments, the size a
// node gets from its size modifiers (in px, from dp at the screen's density), and the density the
// running composition uses.
package androidx.compose.ui.layout

import android.content.res.Resources
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeModifier
import androidx.compose.ui.platform.LocalDensity

/** A modifier element known by its name and arguments; [action] is what it does to its node. */
open class ModifierElement(val name: String, vararg val args: Any?, val action: ((LayoutNode) -> Unit)? = null) : NodeModifier {
    override fun applyTo(node: LayoutNode) {
        action?.invoke(node)
    }

    override fun toString() = "$name(${args.joinToString()})"
}

/** A modifier element that sizes its node: [sizeOf] maps the size before it (px) to the size after. */
class SizeModifier(name: String, vararg args: Any?, val sizeOf: (current: Size, parent: Size, density: Float) -> Size) :
    ModifierElement(name, *args, action = { node -> nodeSize(node).let { node.width = it.width; node.height = it.height } })

/** The density (px per dp) of the running composition, or of the screen outside one. */
fun currentDensity(): Float = ComposerImpl.current?.consume(LocalDensity)?.density ?: Resources.getSystem().displayMetrics.density

/** What a node is sized when no modifier sizes it: 100 x 100 dp. */
const val DEFAULT_NODE_SIZE_DP = 100f

/** A node's size in px after all its size modifiers; [DEFAULT_NODE_SIZE_DP] on an axis none sets. */
fun nodeSize(node: LayoutNode): Size {
    val density = currentDensity()
    val metrics = Resources.getSystem().displayMetrics
    val parent = Size(
        node.parent?.width?.takeIf { it > 0f } ?: metrics.widthPixels.toFloat(),
        node.parent?.height?.takeIf { it > 0f } ?: metrics.heightPixels.toFloat(),
    )
    val unset = -1f
    val size = node.modifier.foldIn(Size(unset, unset)) { acc, e -> if (e is SizeModifier) e.sizeOf(acc, parent, density) else acc }
    val default = DEFAULT_NODE_SIZE_DP * density
    return Size(if (size.width == unset) default else size.width, if (size.height == unset) default else size.height)
}

/** Adds an element to a modifier chain. */
fun Modifier.element(name: String, vararg args: Any?, action: ((LayoutNode) -> Unit)? = null): Modifier =
    then(ModifierElement(name, *args, action = action))
