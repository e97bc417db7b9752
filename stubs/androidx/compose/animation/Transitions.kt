// Stand-in for Jetpack Compose animation's enter/exit transitions and content transforms, as
// values naming the effects they combine (nothing is animated on screen).
package androidx.compose.animation

/** How content appears: the effects it combines, by name. */
class EnterTransition internal constructor(val effects: List<String>) {
    operator fun plus(enter: EnterTransition) = EnterTransition(effects + enter.effects)
    override fun equals(other: Any?) = other is EnterTransition && other.effects == effects
    override fun hashCode() = effects.hashCode()
    override fun toString() = if (effects.isEmpty()) "EnterTransition.None" else effects.joinToString(" + ")

    companion object {
        val None = EnterTransition(emptyList())
    }
}

/** How content disappears: the effects it combines, by name. */
class ExitTransition internal constructor(val effects: List<String>) {
    operator fun plus(exit: ExitTransition) = ExitTransition(effects + exit.effects)
    override fun equals(other: Any?) = other is ExitTransition && other.effects == effects
    override fun hashCode() = effects.hashCode()
    override fun toString() = if (effects.isEmpty()) "ExitTransition.None" else effects.joinToString(" + ")

    companion object {
        val None = ExitTransition(emptyList())
    }
}

fun fadeIn(initialAlpha: Float = 0f) = EnterTransition(listOf("fadeIn($initialAlpha)"))
fun fadeOut(targetAlpha: Float = 0f) = ExitTransition(listOf("fadeOut($targetAlpha)"))
fun slideInVertically(initialOffsetY: (fullHeight: Int) -> Int = { -it / 2 }) = EnterTransition(listOf("slideInVertically"))
fun slideOutVertically(targetOffsetY: (fullHeight: Int) -> Int = { -it / 2 }) = ExitTransition(listOf("slideOutVertically"))
fun slideInHorizontally(initialOffsetX: (fullWidth: Int) -> Int = { -it / 2 }) = EnterTransition(listOf("slideInHorizontally"))
fun slideOutHorizontally(targetOffsetX: (fullWidth: Int) -> Int = { -it / 2 }) = ExitTransition(listOf("slideOutHorizontally"))

class SizeTransform(val clip: Boolean = true)

/** The enter and exit of an AnimatedContent change, with the entering content's z-order. */
class ContentTransform(
    val targetContentEnter: EnterTransition,
    val initialContentExit: ExitTransition,
    targetContentZIndex: Float = 0f,
    sizeTransform: SizeTransform? = SizeTransform(),
) {
    var targetContentZIndex = targetContentZIndex
        internal set
    var sizeTransform = sizeTransform
        internal set
}

infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)

/** The scope of an AnimatedContent transition: the state it leaves and the state it goes to. */
interface AnimatedContentTransitionScope<S> {
    val initialState: S
    val targetState: S
}

/** The scope of AnimatedVisibility content. */
interface AnimatedVisibilityScope
