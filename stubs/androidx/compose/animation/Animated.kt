// Stand-in for Jetpack Compose animation composables: AnimatedVisibility composes its content
// while visible, AnimatedContent and Crossfade compose the content of the target state (a change of
// target runs AnimatedContent's transition spec). With no frame clock, each change is shown at once.
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private object AnimatedVisibilityScopeInstance : AnimatedContentScope

/** The scope of AnimatedContent content. */
interface AnimatedContentScope : AnimatedVisibilityScope

@Composable
fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                       label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // Enter and exit are ignored: content leaves at once when visible turns false, whereas Compose
    // keeps it composed through the exit animation.
    if (visible) AnimatedVisibilityScopeInstance.content()
}

private class TransitionScope<S>(override val initialState: S, override val targetState: S) : AnimatedContentTransitionScope<S>

@Composable
fun <S> AnimatedContent(targetState: S, modifier: Modifier = Modifier,
                        transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
                        contentAlignment: Alignment = Alignment.TopStart, label: String = "AnimatedContent",
                        contentKey: (targetState: S) -> Any? = { it }, content: @Composable AnimatedContentScope.(targetState: S) -> Unit) {
    val composer = currentComposer
    val shown = remember { arrayOf<Any?>(targetState) }
    if (shown[0] != targetState) {
        @Suppress("UNCHECKED_CAST")
        TransitionScope(shown[0] as S, targetState).transitionSpec()
        shown[0] = targetState
    }
    composer.startMovableGroup(CONTENT_GROUP, contentKey(targetState))
    AnimatedVisibilityScopeInstance.content(targetState)
    composer.endMovableGroup()
}

@Composable
fun <T> Crossfade(targetState: T, modifier: Modifier = Modifier, animationSpec: AnimationSpec<Float> = tween(), label: String = "Crossfade",
                  content: @Composable (T) -> Unit) {
    val composer = currentComposer
    composer.startMovableGroup(CONTENT_GROUP, targetState)
    content(targetState)
    composer.endMovableGroup()
}

private const val CONTENT_GROUP = 0x416e696d
