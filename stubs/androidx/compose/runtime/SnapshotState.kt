// Stands in for Jetpack Compose runtime's state collections, snapshotFlow and collectAsState
// (androidx.compose.runtime).
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()

fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> =
    SnapshotStateList(CopyOnWriteArrayList(elements.toList()))

fun <T> Collection<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList(CopyOnWriteArrayList(this))

/** A flow of [block]'s result: it emits it at once and again whenever a state write changes it. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = Snapshot.writes.map { block() }.distinctUntilChanged()

/** The latest value of this flow as state, collected for as long as the call stays composed. */
@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = remember { mutableStateOf(initial) }
    LaunchedEffect(this, context) { withContext(context) { collect { state.value = it } } }
    return state
}

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)
