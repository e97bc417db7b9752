// Stands in for Jetpack Compose runtime's remember, key and rememberUpdatedState
// (androidx.compose.runtime): values kept in the composer's slots across recompositions.
package androidx.compose.runtime

/** The remembered value of this slot, computed by [block] when [invalid] or when the slot is empty. */
@Suppress("UNCHECKED_CAST")
inline fun <T> Composer.cache(invalid: Boolean, block: () -> T): T {
    val value = rememberedValue()
    if (!invalid && value !== Composer.Empty) return value as T
    return block().also { updateRememberedValue(it) }
}

@Composable
inline fun <T> remember(crossinline calculation: () -> T): T = currentComposer.cache(false) { calculation() }

@Composable
inline fun <T> remember(key1: Any?, crossinline calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1)) { calculation() } }

@Composable
inline fun <T> remember(key1: Any?, key2: Any?, crossinline calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1) or it.changed(key2)) { calculation() } }

@Composable
inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, crossinline calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1) or it.changed(key2) or it.changed(key3)) { calculation() } }

@Composable
inline fun <T> remember(vararg keys: Any?, crossinline calculation: () -> T): T =
    currentComposer.let { c -> c.cache(keys.fold(false) { invalid, key -> c.changed(key) or invalid }) { calculation() } }

/** Composes [block] in a group of its own, matched again by [keys] rather than by position. */
@Composable
inline fun <T> key(vararg keys: Any?, block: @Composable () -> T): T {
    val composer = currentComposer
    composer.startMovableGroup(KEY_GROUP, keys.toList())
    return block().also { composer.endMovableGroup() }
}

@PublishedApi
internal const val KEY_GROUP = 1000

private class UpdatedState<T>(override var value: T) : State<T>

/**
 * A state that holds the latest [newValue]. It is set during the pass without counting as a write
 * (that would start another pass); effects and later reads see the new value.
 */
@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> =
    remember { UpdatedState(newValue) }.apply { value = newValue }
