// Stands in for Jetpack Compose runtime's SnapshotStateList (androidx.compose.runtime.snapshots):
// a list whose changes count as state writes.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Stable
import java.util.concurrent.CopyOnWriteArrayList

@Stable
class SnapshotStateList<T> internal constructor(private val items: MutableList<T>) : MutableList<T> by items {
    constructor() : this(CopyOnWriteArrayList<T>())

    private inline fun <R> write(block: () -> R): R = block().also { Snapshot.notifyWrite() }

    override fun add(element: T) = write { items.add(element) }
    override fun add(index: Int, element: T) = write { items.add(index, element) }
    override fun addAll(elements: Collection<T>) = write { items.addAll(elements) }
    override fun addAll(index: Int, elements: Collection<T>) = write { items.addAll(index, elements) }
    override fun clear() = write { items.clear() }
    override fun remove(element: T) = write { items.remove(element) }
    override fun removeAll(elements: Collection<T>) = write { items.removeAll(elements) }
    override fun removeAt(index: Int) = write { items.removeAt(index) }
    override fun retainAll(elements: Collection<T>) = write { items.retainAll(elements) }
    override fun set(index: Int, element: T) = write { items.set(index, element) }
    fun toList(): List<T> = items.toList()
    override fun toString() = items.toString()
    override fun equals(other: Any?) = items == other
    override fun hashCode() = items.hashCode()
}
