// Stands in for Jetpack Compose runtime's state collections and snapshotFlow
// (androidx.compose.runtime).
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()

fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> =
    SnapshotStateList(CopyOnWriteArrayList(elements.toList()))

fun <T> Collection<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList(CopyOnWriteArrayList(this))

/** A flow of [block]'s result: it emits it at once and again whenever a state write changes it. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = Snapshot.writes.map { block() }.distinctUntilChanged()
