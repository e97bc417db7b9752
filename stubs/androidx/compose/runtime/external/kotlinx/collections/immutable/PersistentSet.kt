// Stands in for the immutable set that Jetpack Compose runtime carries
// (androidx.compose.runtime.external.kotlinx.collections.immutable).
package androidx.compose.runtime.external.kotlinx.collections.immutable

/** A set that is never changed in place: [remove] gives a new set, or this one if nothing went. */
interface PersistentSet<out E> : Set<E> {
    fun remove(element: @UnsafeVariance E): PersistentSet<E>
}

private class SetOf<E>(private val items: Set<E>) : PersistentSet<E>, Set<E> by items {
    override fun remove(element: E): PersistentSet<E> = if (element in items) SetOf(items - element) else this
}

fun <E> persistentSetOf(vararg elements: E): PersistentSet<E> = SetOf(elements.toSet())
