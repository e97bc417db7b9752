// Stand-in for Jetpack Compose foundation shapes: rounded-corner and circle shapes as values.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A corner size: a fixed [Dp] or a percent of the shorter side. */
sealed class CornerSize {
    data class Fixed(val size: Dp) : CornerSize() {
        override fun toString() = "$size"
    }

    /**
     * No range check here, unlike Compose, which rejects a percent outside 0 to 100.
     */
    data class Percent(val percent: Int) : CornerSize() {
        override fun toString() = "$percent%"
    }
}

data class RoundedCornerShape(val topStart: CornerSize, val topEnd: CornerSize, val bottomEnd: CornerSize, val bottomStart: CornerSize) : Shape {
    override fun toString() =
        if (setOf(topStart, topEnd, bottomEnd, bottomStart).size == 1) "RoundedCornerShape($topStart)"
        else "RoundedCornerShape($topStart, $topEnd, $bottomEnd, $bottomStart)"
}

fun RoundedCornerShape(percent: Int) = CornerSize.Percent(percent).let { RoundedCornerShape(it, it, it, it) }

fun RoundedCornerShape(size: Dp) = CornerSize.Fixed(size).let { RoundedCornerShape(it, it, it, it) }

fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)) =
    RoundedCornerShape(CornerSize.Fixed(topStart), CornerSize.Fixed(topEnd), CornerSize.Fixed(bottomEnd), CornerSize.Fixed(bottomStart))

val CircleShape = RoundedCornerShape(50)
