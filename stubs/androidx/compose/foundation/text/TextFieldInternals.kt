// Stand-in for the Jetpack Compose foundation text-field internals the app reaches into: the
// field's state (handles, keyboard, value changes), its minimum size, drag observers and the root
// box a core text field composes in.
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize

/** Which selection handles a text field shows. */
enum class HandleState { None, Selection, Cursor }

/** A core text field's state: its shown handles, its keyboard and where value changes go. */
class LegacyTextFieldState(var keyboardController: SoftwareKeyboardController?, var onValueChange: (TextFieldValue) -> Unit) {
    var handleState = HandleState.None
}

/** The minimum size a text field takes, in px. */
class TextFieldSize(var minSize: IntSize)

/** Follows a drag over text: where it starts and when it ends. */
interface TextDragObserver {
    fun onDown(point: Offset)
    fun onUp()
}

/** The box a core text field composes its [content] in, with the selection [manager]. */
fun CoreTextFieldRootBox(modifier: Modifier, manager: TextFieldSelectionManager, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    composer.emit("Box", modifier, site = content) { content.invoke(composer, 0) }
}
