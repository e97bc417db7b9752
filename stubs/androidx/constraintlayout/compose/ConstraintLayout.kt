// Stand-in for constraintlayout-compose: a ConstraintLayout node whose children are constrained
// through references; each constraint is kept on the child's reference as a link to an anchor.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.element
import androidx.compose.ui.node.emit
import androidx.compose.ui.unit.Dp

/** One edge of a reference, which another edge can be linked to. */
class Anchor internal constructor(val reference: ConstrainedLayoutReference, val edge: String) {
    override fun toString() = "${reference.id}.$edge"
}

/** An edge of the child being constrained: [linkTo] ties it to another's edge with a margin. */
class Anchorable internal constructor(private val anchor: Anchor) {
    fun linkTo(target: Anchor, margin: Dp = Dp(0f)) {
        anchor.reference.links[anchor.edge] = target to margin
    }
}

class ConstrainedLayoutReference(val id: Any) {
    /** Each constrained edge with the anchor it is linked to and the margin. */
    val links = LinkedHashMap<String, Pair<Anchor, Dp>>()
    val top = Anchor(this, "top")
    val bottom = Anchor(this, "bottom")
    val start = Anchor(this, "start")
    val end = Anchor(this, "end")
    override fun toString() = "$id$links"
}

class ConstrainScope internal constructor(val reference: ConstrainedLayoutReference) {
    val parent = ConstrainedLayoutReference("parent")
    val top = Anchorable(reference.top)
    val bottom = Anchorable(reference.bottom)
    val start = Anchorable(reference.start)
    val end = Anchorable(reference.end)
}

class ConstraintLayoutScope internal constructor() {
    private var next = 0

    fun createRef() = ConstrainedLayoutReference(next++)

    fun createRefs() = ConstrainedRefs(this)

    class ConstrainedRefs internal constructor(private val scope: ConstraintLayoutScope) {
        operator fun component1() = scope.createRef()
        operator fun component2() = scope.createRef()
        operator fun component3() = scope.createRef()
        operator fun component4() = scope.createRef()
        operator fun component5() = scope.createRef()
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        ConstrainScope(ref).constrainBlock()
        return element("constrainAs", ref)
    }
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    currentComposer.emit("ConstraintLayout", modifier, site = content) { ConstraintLayoutScope().content() }
}
