// Stands in for Jetpack Compose runtime's snapshot system (androidx.compose.runtime.snapshots).
// There are no isolated snapshots here: every state write is seen at once. Snapshot records the
// reads a composition pass makes, counts the writes and tells the compositions that read the
// written state; the other classes are the shapes the app's merged snapshot code names.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class Snapshot(val id: Long, val invalid: SnapshotIdSet) {
    companion object {
        private val writeCount = MutableStateFlow(0L)

        /** Counts the state writes so far; it changes after each write. */
        internal val writes: StateFlow<Long> get() = writeCount

        internal fun notifyRead(state: Any) {
            ComposerImpl.current?.recordRead(state)
        }

        internal fun notifyWrite(state: Any) {
            synchronized(lock) { writeCount.value++ }
            Composition.stateWritten(state)
        }
    }
}

open class MutableSnapshot(
    id: Long,
    invalid: SnapshotIdSet,
    val readObserver: ((Any) -> Unit)?,
    val writeObserver: ((Any) -> Unit)?,
) : Snapshot(id, invalid)

/** The ids of snapshots a snapshot must not see. */
class SnapshotIdSet

/** Guards the snapshot counters. */
val lock = Any()

/** The id the next snapshot takes. */
var nextSnapshotId: Long = 1
