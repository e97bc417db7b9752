package app.ixtevik.android.themed.rimusic.component.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import it.eltavan.rimusic.MainActivityLambda14
import me.bradalia.utils.PathUtilsLambda1

/** A sub-folder row of the on-device songs, by index; a click opens the folder. */
@Suppress("UNCHECKED_CAST")
class SortGridMenuLambdaInlinedItemsDefaultClosure0x0x5(private val folders: List<String>, private val pathState: State<*>, classId: Int) :
    @Composable (Any?, Int) -> Unit {
    @Composable
    override fun invoke(scope: Any?, index: Int) {
        val folder = folders[index]
        // The picked entry comes back with a leading separator under an absolute path.
        MainActivityLambda14(folder, Modifier, PathUtilsLambda1(index, 0, folders, pathState.value as String, { entry: String ->
            (pathState as MutableState<String>).value = (pathState.value as String).trimEnd('/') + entry + "/"
        }), 25).invoke(currentComposer, 0)
    }
}
