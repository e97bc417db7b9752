// Stand-in for Jetpack Compose ui-unit: Constraints, with the packed value and the companion
// reader the app calls.
@file:JvmName("ConstraintsUtils")

package androidx.compose.ui.unit

/** Min/max width and height in px; [Constraints.Infinity] for an unbounded maximum. */
class Constraints(val minWidth: Int = 0, val maxWidth: Int = Infinity, val minHeight: Int = 0, val maxHeight: Int = Infinity) {
    init {
        require(minWidth in 0..maxWidth && minHeight in 0..maxHeight) {
            "maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0"
        }
    }

    /** The four bounds packed 16 bits each (0xFFFF for Infinity), as `getMaxWidth_impl` reads them. */
    val value: Long get() = listOf(minWidth, maxWidth, minHeight, maxHeight)
        .fold(0L) { acc, v -> (acc shl 16) or (if (v == Infinity) 0xFFFFL else v.toLong().coerceAtMost(0xFFFEL)) }

    fun copy(minWidth: Int = this.minWidth, maxWidth: Int = this.maxWidth, minHeight: Int = this.minHeight, maxHeight: Int = this.maxHeight) =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    override fun equals(other: Any?) = other is Constraints && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "Constraints(minWidth = $minWidth, maxWidth = $maxWidth, minHeight = $minHeight, maxHeight = $maxHeight)"

    companion object {
        const val Infinity = Int.MAX_VALUE

        fun getMaxWidth_impl(value: Long): Int = ((value ushr 32) and 0xFFFFL).toInt().let { if (it == 0xFFFF) Infinity else it }
    }
}

fun Constraints.constrainHeight(height: Int) = height.coerceIn(minHeight, maxHeight)

/** The facade form `ConstraintsKt.createConstraints(minW, maxW, minH, maxH)` the app calls. */
object ConstraintsKt {
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)
}
