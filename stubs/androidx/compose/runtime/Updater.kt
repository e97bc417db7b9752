// Stands in for Jetpack Compose runtime's Updater and the merged helpers the app calls
// on AnchoredGroupPath (androidx.compose.runtime).
package androidx.compose.runtime

/** Sets values on the node being composed. Nodes are new on every pass, so each set applies. */
@JvmInline
value class Updater<T>(val composer: Composer) {
    fun <V> set(value: V, block: T.(V) -> Unit) = composer.apply(value, block)
    fun <V> update(value: V, block: T.(V) -> Unit) = composer.apply(value, block)
}

/**
 * Turns the changed flags a restart lambda was given into the ones for calling the function
 * again. Nothing is skipped here, so the flags are handed on as they are.
 */
fun updateChangedFlags(flags: Int): Int = flags

/** Runtime helpers that compiled code reaches through this name. */
object AnchoredGroupPath {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun <T> derivedStateOf(calculation: () -> T): DerivedSnapshotState<T> = DerivedSnapshotState(calculation)

    @JvmStatic
    fun <T, V> set_impl(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}
