// Stand-in for Jetpack Compose ui-unit: Density and the dp/px conversions.
package androidx.compose.ui.unit

import kotlin.math.roundToInt

interface Density {
    val density: Float
    val fontScale: Float get() = 1f

    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = if (value.isInfinite()) Constraints.Infinity else toPx().roundToInt()
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    fun TextUnit.toPx(): Float = value * fontScale * density

    /** The form `scope.toDp(px)` the app calls for `with(scope) { px.toDp() }`. */
    fun toDp(px: Number): Dp = Dp(px.toFloat() / density)
}

fun Density(density: Float, fontScale: Float = 1f): Density = DensityImpl(density, fontScale)

private data class DensityImpl(override val density: Float, override val fontScale: Float) : Density
