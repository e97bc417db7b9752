// Stands in for the Jetpack Compose runtime internals that the app's merged policy and
// latch code names (androidx.compose.runtime): the recomposer's set of running recomposers and the
// latch's lock and waiters.
package androidx.compose.runtime

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.persistentSetOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

class Recomposer {
    companion object {
        val _runningRecomposers = MutableStateFlow<PersistentSet<Any?>>(persistentSetOf())
    }
}

class Latch {
    val lock = Any()
    val awaiters: MutableList<Continuation<Unit>> = ArrayList()
}
