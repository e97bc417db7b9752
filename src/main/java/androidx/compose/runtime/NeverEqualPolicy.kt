package androidx.compose.runtime

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Merged mutation policy and coroutine context key; [classId] selects the behaviour.
 */
@Suppress("ClassName")
class NeverEqualPolicy(
    val classId: Int
): SnapshotMutationPolicy<Any?>, CoroutineContext.Key<Nothing> {

    /**
     * classId 0 never treats two values as equivalent, so every write counts as a change; classId
     * 2 compares identity; all other ids use equals.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = when (classId) {
        // Never Equals Policy
        0 -> false
        1 -> a == b
        // Referential Policy
        2 -> a === b
        3 -> a == b
        // Structural Equals Policy
        4 -> a == b
        5 -> a == b
        6 -> a == b
        else -> a == b
    }

    /**
     * Ids without a name here fall back to the default Object string.
     */
    override fun toString() = when (classId) {
        // Never Equals Policy
        0 -> "NeverEqualPolicy"
        // Referential Equality Policy
        2 -> "ReferentialEqualityPolicy"
        // Structural Equality Policy
        4 -> "StructuralEqualityPolicy"
        // Empty
        6 -> "Empty"
        else -> super.toString()
    }


    companion object {
        val NEVER_EQUAL = NeverEqualPolicy(0)
        val EQUAL = NeverEqualPolicy(1)
        val REFERENTIAL = NeverEqualPolicy(2)
        val PLAIN_EQUAL = NeverEqualPolicy(3)
        val STRUCTURAL = NeverEqualPolicy(4)

        /**
         * Removes [policy] from the running recomposer set, retrying the
         * compare-and-set until it lands or nothing changed.
         */
        @JvmStatic
        fun removeRunning(policy: NeverEqualPolicy) {
            @Suppress("UNCHECKED_CAST")
            val runningRecomposers = Recomposer._runningRecomposers as MutableStateFlow<PersistentSet<Any?>>
            // The compare-and-set is retried when another writer swapped the set between the read
            // and the write. When removal returns the same set instance, the identity check ends
            // the loop without writing.
            do {
                val current = runningRecomposers.value
                val updated = current.remove(policy)
            } while (current !== updated && !runningRecomposers.compareAndSet(current, updated))
        }
    }
}
