// Stand-in for Jetpack Compose ui focus: focus directions, requesters and the focus owner that
// moves focus between focusable nodes.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.element

enum class FocusDirection { Next, Previous, Left, Right, Up, Down, Enter, Exit }

/** Moves or clears focus on the screen. */
interface FocusManager {
    fun clearFocus(force: Boolean = false)
    fun moveFocus(focusDirection: FocusDirection): Boolean
}

interface FocusOwner : FocusManager

/**
 * The screen's focus owner: it keeps the focusable requesters in order and which one has focus;
 * moving forward or down (back or up) gives focus to the next (previous) one.
 */
open class FocusOwnerImpl : FocusOwner {
    val focusables = mutableListOf<FocusRequester>()
    var focused: FocusRequester? = null

    override fun clearFocus(force: Boolean) {
        focused?.hasFocus = false
        focused = null
    }

    override fun moveFocus(focusDirection: FocusDirection): Boolean {
        val step = when (focusDirection) {
            FocusDirection.Next, FocusDirection.Down, FocusDirection.Right -> 1
            FocusDirection.Previous, FocusDirection.Up, FocusDirection.Left -> -1
            else -> return false
        }
        val index = focusables.indexOf(focused) + step
        val target = focusables.getOrNull(if (focused == null && step < 0) focusables.lastIndex else index) ?: return false
        clearFocus()
        focused = target
        target.requestFocus()
        return true
    }
}

/** Asks for focus on the node it is attached to. */
class FocusRequester {
    var hasFocus = false

    fun requestFocus() {
        hasFocus = true
    }
}

fun Modifier.focusRequester(focusRequester: FocusRequester) = element("focusRequester", focusRequester)
