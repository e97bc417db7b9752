// Stands in for navigation-compose's predictive-back step (androidx.navigation.compose): the
// coroutine body NavHost launches for each back-gesture progress value, seeking its transition
// toward the entry that back would show.
package androidx.navigation.compose

import androidx.compose.animation.core.SeekableTransitionState
import androidx.navigation.NavBackStackEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class `NavHostKt$NavHost$29$1$1$1`(
    private val progress: Float,
    private val transitionState: SeekableTransitionState<NavBackStackEntry>,
    private val entry: NavBackStackEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { transitionState.seekTo(progress, entry) }.startCoroutineUninterceptedOrReturn(continuation)
}
