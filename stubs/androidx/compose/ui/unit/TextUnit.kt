// Stand-in for Jetpack Compose ui-unit: TextUnit and the sp/em builders.
package androidx.compose.ui.unit

/** A text size; [isEm] tells an em size (relative to the font) from an sp size. */
data class TextUnit(val value: Float, val isEm: Boolean = false) {
    val isSp: Boolean get() = !isEm && !value.isNaN()
    val isUnspecified: Boolean get() = value.isNaN()
    operator fun times(other: Float) = TextUnit(value * other, isEm)
    operator fun div(other: Float) = TextUnit(value / other, isEm)
    override fun toString() = when {
        value.isNaN() -> "Unspecified"
        isEm -> "$value.em"
        else -> "$value.sp"
    }

    companion object {
        val Unspecified = TextUnit(Float.NaN)
    }
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())
