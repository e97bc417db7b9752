// Stands in for Jetpack Compose runtime-saveable (androidx.compose.runtime.saveable). The app runs
// in one process here and state is never saved to a bundle: rememberSaveable remembers like
// remember, and a SaveableStateHolder keeps each key's content in a group of its own.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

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
): T = remember(*inputs) { init() }

interface SaveableStateHolder {
    @Composable
    fun SaveableStateProvider(key: Any, content: @Composable () -> Unit)
    fun removeState(key: Any)
}

@Composable
fun rememberSaveableStateHolder(): SaveableStateHolder = remember { SaveableStateHolderImpl() }

/**
 * Composes each key's content in a group of its own, so two keys never share remembered values.
 * Values are kept only in the composition, so a key's state ends when its content leaves and there
 * is nothing else to remove.
 */
private class SaveableStateHolderImpl : SaveableStateHolder {
    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        val composer = currentComposer
        composer.startMovableGroup(SAVEABLE_KEY, key)
        content()
        composer.endMovableGroup()
    }

    override fun removeState(key: Any) {}

    companion object {
        const val SAVEABLE_KEY = 207
    }
}
