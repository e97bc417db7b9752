// Stand-in for Jetpack Compose ui Alignment: named alignments of a child inside its parent.
package androidx.compose.ui

/** An alignment on both axes; [horizontal] and [vertical] are -1 (start/top), 0 (centre) or 1 (end/bottom). */
interface Alignment {
    /**
     * Compose's Alignment offers align(size, space, layoutDirection) instead; this stub only
     * exposes biases and computes no offset.
     */
    val horizontal: Float
    val vertical: Float

    interface Horizontal {
        val bias: Float
    }

    interface Vertical {
        val bias: Float
    }

    private class Both(override val horizontal: Float, override val vertical: Float, val name: String) : Alignment {
        override fun toString() = name
    }

    private class OneAxis(override val bias: Float, val name: String) : Horizontal, Vertical {
        override fun toString() = name
    }

    companion object {
        val TopStart: Alignment = Both(-1f, -1f, "TopStart")
        val TopCenter: Alignment = Both(0f, -1f, "TopCenter")
        val TopEnd: Alignment = Both(1f, -1f, "TopEnd")
        val CenterStart: Alignment = Both(-1f, 0f, "CenterStart")
        val Center: Alignment = Both(0f, 0f, "Center")
        val CenterEnd: Alignment = Both(1f, 0f, "CenterEnd")
        val BottomStart: Alignment = Both(-1f, 1f, "BottomStart")
        val BottomCenter: Alignment = Both(0f, 1f, "BottomCenter")
        val BottomEnd: Alignment = Both(1f, 1f, "BottomEnd")
        val Top: Vertical = OneAxis(-1f, "Top")
        val CenterVertically: Vertical = OneAxis(0f, "CenterVertically")
        val Bottom: Vertical = OneAxis(1f, "Bottom")
        val Start: Horizontal = OneAxis(-1f, "Start")
        val CenterHorizontally: Horizontal = OneAxis(0f, "CenterHorizontally")
        val End: Horizontal = OneAxis(1f, "End")
    }
}
