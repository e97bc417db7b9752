// Stand-in for Jetpack Compose ui semantics: what a node tells accessibility services, here put on
// the node itself.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.element
import androidx.compose.ui.node.LayoutNode

class SemanticsPropertyReceiver internal constructor(private val node: LayoutNode) {
    var contentDescription: String
        get() = node.contentDescription.orEmpty()
        set(value) {
            node.contentDescription = value
        }
}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit) =
    element("semantics") { node -> SemanticsPropertyReceiver(node).properties() }
