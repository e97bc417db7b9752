// Stands in for Jetpack Compose runtime-saveable (androidx.compose.runtime.saveable). The app runs
// in one process here and state is never saved to a bundle: a SaveableStateHolder keeps each key's
// content in a group of its own, and the values its rememberSaveable calls made, for when the key's
// content comes back (a screen returned to on going back); elsewhere rememberSaveable is remember.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

interface SaverScope {
    fun canBeSaved(value: Any): Boolean
}

interface Saver<Original, Saveable : Any> {
    fun SaverScope.save(value: Original): Saveable?
    fun restore(value: Saveable): Original?
}

fun <Original, Saveable : Any> Saver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?,
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original) = save.invoke(this, value)
    override fun restore(value: Saveable) = restore.invoke(value)
}

@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any>? = null,
    key: String? = null,
    init: () -> T,
): T {
    // A call is told from the others by its place (the key hash, in a group keyed by what it makes) and, among calls at one
    // place, by its turn.
    val composer = currentComposer
    composer.startReplaceGroup(init.javaClass.hashCode())
    val saved = LocalSaved.current
    val hash = composer.currentCompositeKeyHash
    val id = saved?.let { hash * 31 + it.turns.merge(hash, 1, Int::plus)!! }
    val value = remember(*inputs) {
        @Suppress("UNCHECKED_CAST")
        if (saved == null) init() else saved.values[id]?.takeIf { it.first.contentEquals(inputs) }?.second as T? ?: init()
    }
    saved?.values?.put(id!!, inputs to value)
    composer.endReplaceGroup()
    return value
}

/** The values saved for one key (the inputs and value of each call) and the turns counted in its content's last pass. */
private class Saved {
    val values = HashMap<Int, Pair<Array<out Any?>, Any>>()
    val turns = HashMap<Int, Int>()
}

private val LocalSaved = staticCompositionLocalOf<Saved?> { null }

interface SaveableStateHolder {
    @Composable
    fun SaveableStateProvider(key: Any, content: @Composable () -> Unit)
    fun removeState(key: Any)
}

@Composable
fun rememberSaveableStateHolder(): SaveableStateHolder = remember { SaveableStateHolderImpl() }

/**
 * Composes each key's content in a group of its own, so two keys never share remembered values,
 * and keeps each key's saved values until [removeState].
 */
private class SaveableStateHolderImpl : SaveableStateHolder {
    private val saved = HashMap<Any, Saved>()

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        val composer = currentComposer
        composer.startMovableGroup(SAVEABLE_KEY, key)
        val keySaved = saved.getOrPut(key) { Saved() }.apply { turns.clear() }
        CompositionLocalProvider(LocalSaved provides keySaved, content = content)
        composer.endMovableGroup()
    }

    override fun removeState(key: Any) {
        saved.remove(key)
    }

    companion object {
        const val SAVEABLE_KEY = 207
    }
}
