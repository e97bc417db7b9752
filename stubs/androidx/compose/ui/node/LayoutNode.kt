// Stands in for Jetpack Compose ui's node tree (androidx.compose.ui.node). Nothing is measured or
// drawn: a node records what the screen would show, and dump() prints the tree.
//
// API for layout composables and modifiers (the rest of the Compose stand-in builds on it):
// - `currentComposer.emit(kind, modifier, text = .., contentDescription = .., enabled = ..,
//   checked = .., value = ..) { children }` adds a LayoutNode under the node being composed, applies
//   the modifier to it, composes `children` inside it and returns it. Its slots form a group keyed
//   by the kind and by `site`'s class (the caller's content lambda). Compiler-output code gets the same from startReusableNode /
//   createNode(ComposeUiNode.Constructor) / Updater.set / endNode (a node of kind "Layout").
// - LayoutNode.find(label) and click(label) reach a node by its text or content description, as
//   a user would; dump() prints the tree.
// - A modifier that acts on its node is a Modifier.Element implementing [NodeModifier]; when the
//   node's modifier is set, each such element's applyTo(node) runs, outer elements first. Handlers go
//   in onClick / onLongClick / onToggle / onValueChange, size in width / height (px, the canvas
//   size), recorded draw calls in drawCalls (one text line each), anything else in the fields.
// - Nodes are built anew on every pass of the composition; read them after the pass.
package androidx.compose.ui.node

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier

/** A modifier element that acts on the node it is set on. */
interface NodeModifier : Modifier.Element {
    fun applyTo(node: LayoutNode)
}

/** What compiler-output layout code sets on the node it creates. */
interface ComposeUiNode {
    var measurePolicy: Any?
    var modifier: Modifier
    var compositionLocalMap: CompositionLocalMap
    var compositeKeyHash: Int

    companion object {
        val Constructor: () -> ComposeUiNode = { LayoutNode("Layout") }
        val SetMeasurePolicy: ComposeUiNode.(Any?) -> Unit = { measurePolicy = it }
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = { compositionLocalMap = it }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { modifier = it }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = { compositeKeyHash = it }
    }
}

class LayoutNode(var kind: String) : ComposeUiNode {
    var parent: LayoutNode? = null
    val children = ArrayList<LayoutNode>()
    var text: String? = null
    var contentDescription: String? = null
    var enabled = true
    var checked: Boolean? = null
    /** A control's current value (slider position, text field contents ...). */
    var value: Any? = null
    var onClick: (() -> Unit)? = null
    var onLongClick: (() -> Unit)? = null
    var onToggle: ((Boolean) -> Unit)? = null
    var onValueChange: ((Any?) -> Unit)? = null
    var width = 0f
    var height = 0f
    val drawCalls = ArrayList<String>()
    override var measurePolicy: Any? = null
    override var compositionLocalMap: CompositionLocalMap = CompositionLocalMap.Empty
    override var compositeKeyHash = 0
    override var modifier: Modifier = Modifier
        set(value) {
            field = value
            value.foldIn(Unit) { _, element -> if (element is NodeModifier) element.applyTo(this) }
        }

    /** The first node, this one or below, whose text or content description is [label]. */
    fun find(label: String): LayoutNode? =
        if (text == label || contentDescription == label) this else children.firstNotNullOfOrNull { it.find(label) }

    /** Clicks the node labelled [label] the way a tap would: the nearest clickable node holding it. */
    fun click(label: String) {
        var node = find(label) ?: error("No node shows \"$label\"")
        while (node.onClick == null || !node.enabled) node = node.parent ?: error("\"$label\" is not clickable")
        node.onClick!!()
    }

    /** The tree as indented text, one node a line, with its draw calls under it. */
    fun dump(): String = StringBuilder().also { dump(it, "") }.toString()

    private fun dump(out: StringBuilder, indent: String) {
        out.append(indent).append(kind)
        text?.let { out.append(" \"").append(it).append('"') }
        contentDescription?.let { out.append(" desc=\"").append(it).append('"') }
        value?.let { out.append(" value=").append(it) }
        if (!enabled) out.append(" disabled")
        checked?.let { out.append(if (it) " checked" else " unchecked") }
        if (onClick != null || onLongClick != null) out.append(" clickable")
        if (onToggle != null) out.append(" toggleable")
        if (drawCalls.isNotEmpty()) out.append(' ').append(width.toInt()).append('x').append(height.toInt())
        modifier.foldIn(Unit) { _, e -> if (e is androidx.compose.ui.layout.ModifierElement && e.name in listOf("clip", "font", "text")) out.append(' ').append(e) }
        out.append('\n')
        drawCalls.forEach { out.append(indent).append("  ~ ").append(it).append('\n') }
        children.forEach { it.dump(out, "$indent  ") }
    }

    override fun toString() = "LayoutNode($kind)"
}

/**
 * Adds a node of [kind] under the node being composed, with these fields and [modifier], and
 * composes [content] inside it. The node's slots are matched by [kind] and by [site]'s class (the
 * content lambda that the caller passed), so content shown under a condition keeps its own slots.
 */
fun Composer.emit(
    kind: String,
    modifier: Modifier = Modifier,
    text: String? = null,
    contentDescription: String? = null,
    enabled: Boolean = true,
    checked: Boolean? = null,
    value: Any? = null,
    site: Any? = null,
    content: () -> Unit = {},
): LayoutNode {
    startMovableGroup(kind.hashCode(), site?.javaClass)
    startNode()
    lateinit var node: LayoutNode
    if (inserting) createNode { LayoutNode(kind) } else useNode()
    apply<Unit, LayoutNode>(Unit) {
        node = this
        this.kind = kind
        this.text = text
        this.contentDescription = contentDescription
        this.enabled = enabled
        this.checked = checked
        this.value = value
        this.modifier = modifier
    }
    content()
    endNode()
    endMovableGroup()
    return node
}
