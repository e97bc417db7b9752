// Stand-in for Jetpack Compose animation-core: animation specs, Animatable, transitions and
// infinite transitions. There is no frame clock: an animation lands on its target at once, and
// values live in state so the change recomposes.
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing = Easing { it }
val FastOutSlowInEasing = Easing { it }
val LinearOutSlowInEasing = Easing { it }

enum class RepeatMode { Restart, Reverse }

/** How a value moves to its target; kept as a description, the move itself is immediate. */
interface AnimationSpec<T>

data class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing) : AnimationSpec<T>
data class SpringSpec<T>(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: T?) : AnimationSpec<T>
data class InfiniteRepeatableSpec<T>(val animation: AnimationSpec<T>, val repeatMode: RepeatMode) : AnimationSpec<T>

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): AnimationSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): AnimationSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

fun <T> infiniteRepeatable(animation: AnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): AnimationSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)

/** The numeric form of an animated value. */
open class AnimationVector
class AnimationVector1D(val value: Float) : AnimationVector()

class TwoWayConverter<T, V : AnimationVector>(val convertToVector: (T) -> V, val convertFromVector: (V) -> T)

val Float.Companion.VectorConverter: TwoWayConverter<Float, AnimationVector1D>
    get() = TwoWayConverter({ AnimationVector1D(it) }, { it.value })

/** A value that animates to targets; [animateTo] and [snapTo] land on the target at once. */
class Animatable<T, V : AnimationVector>(initialValue: T, val typeConverter: TwoWayConverter<T, V>) {
    var value by mutableStateOf(initialValue)
        private set
    var targetValue by mutableStateOf(initialValue)
        private set
    val isRunning: Boolean get() = false

    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T> = spring()) = snapTo(targetValue)

    suspend fun snapTo(targetValue: T) {
        this.targetValue = targetValue
        value = targetValue
    }
}

fun Animatable(initialValue: Float) = Animatable(initialValue, Float.VectorConverter)

/** A change of state of a [Transition], from [initialState] to [targetState]. */
interface Segment<S> {
    val initialState: S
    val targetState: S
    infix fun S.isTransitioningTo(targetState: S) = this == initialState && targetState == this@Segment.targetState
}

/** A transition between states; it reaches the target state at once. */
class Transition<S>(initialState: S) {
    @JvmField val `targetState$delegate`: MutableState<S> = mutableStateOf(initialState)
    var currentState by mutableStateOf(initialState)
        private set
    val targetState: S get() = `targetState$delegate`.value
    val segment: Segment<S>
        get() = object : Segment<S> {
            override val initialState = currentState
            override val targetState = this@Transition.targetState
        }

    /** Moves the transition to [target]. */
    fun updateTarget(target: S) {
        currentState = targetState
        `targetState$delegate`.value = target
    }
}

/** A transition state that can be seeked between its current and target states. */
class SeekableTransitionState<S>(initialState: S) {
    var currentState by mutableStateOf(initialState)
        private set
    var targetState by mutableStateOf(initialState)
        private set
    var fraction by mutableStateOf(0f)
        private set

    suspend fun seekTo(fraction: Float, targetState: S = this.targetState) {
        this.targetState = targetState
        this.fraction = fraction.coerceIn(0f, 1f)
    }

    suspend fun animateTo(targetState: S = this.targetState) = snapTo(targetState)

    suspend fun snapTo(targetState: S) {
        this.targetState = targetState
        currentState = targetState
        fraction = 0f
    }
}

/** Animations that run for as long as they are composed; with no clock, each holds its first value. */
class InfiniteTransition(val label: String) {
    inner class TransitionAnimationState<T, V : AnimationVector>(
        initialValue: T,
        var targetValue: T,
        val typeConverter: TwoWayConverter<T, V>,
        var animationSpec: AnimationSpec<T>,
    ) : State<T> {
        override var value by mutableStateOf(initialValue)
            internal set
    }
}
