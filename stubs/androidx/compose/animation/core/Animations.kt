// Stand-in for Jetpack Compose animation-core's animate*AsState, infinite transitions, the
// Animation interface and the outlined helpers compiled code reaches through its name. With no frame
// clock, an animated state holds its target at once.
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** An animation from one value to another. */
interface Animation<T, V : AnimationVector> {
    val targetValue: T

    companion object {
        /** Stores a node group's compound key hash and sets it on the node, as an inlined layout does. */
        @JvmStatic
        fun <T> m(keyHash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
            composer.updateRememberedValue(keyHash)
            composer.apply(value, block)
        }

        /** `items(count, itemContent = ..)` with the other parameters at their defaults. */
        @JvmStatic
        fun `items$default`(content: LazyListScope, count: Int, itemContent: (LazyItemScope, Int) -> Unit, mask: Int) =
            content.items(count, itemContent = itemContent)

        /** `item(key, content = ..)` with the other parameters at their defaults. */
        @JvmStatic
        fun `item$default`(content: LazyListScope, key: Any?, itemContent: (LazyItemScope) -> Unit, mask: Int) =
            content.item(key, content = itemContent)
    }
}

@Composable
private fun <T> animateAsState(targetValue: T, finishedListener: ((T) -> Unit)?): State<T> {
    val state = remember { mutableStateOf(targetValue) }
    if (state.value != targetValue) {
        state.value = targetValue
        finishedListener?.invoke(targetValue)
    }
    return state
}

@Composable
fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float> = spring(), visibilityThreshold: Float = 0.01f,
                        label: String = "FloatAnimation", finishedListener: ((Float) -> Unit)? = null): State<Float> =
    animateAsState(targetValue, finishedListener)

@Composable
fun animateDpAsState(targetValue: Dp, animationSpec: AnimationSpec<Dp> = spring(), label: String = "DpAnimation",
                     finishedListener: ((Dp) -> Unit)? = null): State<Dp> = animateAsState(targetValue, finishedListener)

@Composable
fun animateIntAsState(targetValue: Int, animationSpec: AnimationSpec<Int> = spring(), label: String = "IntAnimation",
                      finishedListener: ((Int) -> Unit)? = null): State<Int> = animateAsState(targetValue, finishedListener)

@Composable
fun rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition = remember { InfiniteTransition(label) }

@Composable
fun InfiniteTransition.animateFloat(initialValue: Float, targetValue: Float, animationSpec: AnimationSpec<Float>,
                                    label: String = "FloatAnimation"): State<Float> =
    remember { TransitionAnimationState(initialValue, targetValue, Float.VectorConverter, animationSpec) }

@Composable
fun <T> updateTransition(targetState: T, label: String? = null): Transition<T> =
    remember { Transition(targetState) }.also { if (it.targetState != targetState) it.updateTarget(targetState) }
