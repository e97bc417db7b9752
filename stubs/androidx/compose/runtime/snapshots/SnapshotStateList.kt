// Stands in for Jetpack Compose runtime's SnapshotStateList (androidx.compose.runtime.snapshots):
// a list whose reads during composition are recorded and whose changes count as state writes.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Stable
import java.util.concurrent.CopyOnWriteArrayList

@Stable
class SnapshotStateList<T> internal constructor(private val items: CopyOnWriteArrayList<T>) : AbstractMutableList<T>() {
    constructor() : this(CopyOnWriteArrayList<T>())

    override val size: Int get() = items.size.also { Snapshot.notifyRead(this) }
    override fun get(index: Int): T = items[index].also { Snapshot.notifyRead(this) }
    override fun set(index: Int, element: T): T = items.set(index, element).also { Snapshot.notifyWrite(this) }
    override fun add(index: Int, element: T) = items.add(index, element).also { Snapshot.notifyWrite(this) }
    override fun removeAt(index: Int): T = items.removeAt(index).also { Snapshot.notifyWrite(this) }
    override fun clear() = items.clear().also { Snapshot.notifyWrite(this) }
    fun toList(): List<T> = items.toList().also { Snapshot.notifyRead(this) }
}
