// Stand-in for Jetpack Compose material3 component states: slider and tooltip, kept in state so a
// change recomposes.
package androidx.compose.material3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A slider's value in [valueRange], snapped to [steps] steps between the ends when steps > 0. */
class SliderState(
    value: Float = 0f,
    val steps: Int = 0,
    var onValueChangeFinished: (() -> Unit)? = null,
    val valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    private var valueState by mutableFloatStateOf(value)
    var value: Float
        get() = valueState
        set(newValue) {
            valueState = snap(newValue.coerceIn(valueRange.start, valueRange.endInclusive))
        }
    var onValueChange: ((Float) -> Unit)? = null
    val orientation = Orientation.Horizontal

    /** What a drag or a tap on the slider ends with: the finished callback. */
    val gestureEndAction: () -> Unit = { onValueChangeFinished?.invoke() }

    private fun snap(v: Float): Float {
        if (steps <= 0) return v
        val span = valueRange.endInclusive - valueRange.start
        val step = span / (steps + 1)
        return valueRange.start + Math.round((v - valueRange.start) / step) * step
    }
}

interface TooltipState {
    val isVisible: Boolean
    val isPersistent: Boolean
    suspend fun show()
    fun dismiss()
}

class TooltipStateImpl(initialIsVisible: Boolean, override val isPersistent: Boolean) : TooltipState {
    override var isVisible by mutableStateOf(initialIsVisible)
        private set

    override suspend fun show() {
        isVisible = true
    }

    override fun dismiss() {
        isVisible = false
    }
}
