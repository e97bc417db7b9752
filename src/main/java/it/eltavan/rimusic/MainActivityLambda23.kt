/*
 * Reads a path string from pathState and, on click, writes back that path with its last segment
 * cut off.
 */
package it.eltavan.rimusic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/** Merged header; id 11: the folder being shown; a click goes up to its parent. */
@Suppress("UNCHECKED_CAST")
class MainActivityLambda23(classId: Int, private val pathState: State<*>, folders: State<*>, unused: Boolean) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        val path = pathState.value as String
        // For example, /music/rock/ becomes /music/. Both / and a bare name become /, because
        // substringBeforeLast falls back to an empty string when there is no slash. pathState must
        // be a MutableState<String>, or the casts throw.
        BasicText(path, Modifier.clickable {
            (pathState as MutableState<String>).value = path.trimEnd('/').substringBeforeLast('/', "") + "/"
        })
    }
}
