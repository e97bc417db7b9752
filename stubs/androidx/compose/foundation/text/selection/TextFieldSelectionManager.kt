// Stand-in for Jetpack Compose foundation's text-field selection manager: the selection of the
// field's value, its handles and its floating toolbar.
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldSelectionManager(var state: LegacyTextFieldState? = null) {
    var value = TextFieldValue()
    var showFloatingToolbar = false
        private set

    /** Collapses the selection to its end and hides the handles. */
    fun deselect(position: Offset? = null) {
        if (!value.selection.collapsed) {
            val end = value.selection.end
            value = value.copy(selection = TextRange(end))
            state?.onValueChange?.invoke(value)
        }
        setHandleState(HandleState.None)
    }

    fun updateFloatingToolbar(show: Boolean) {
        showFloatingToolbar = show
    }

    fun setHandleState(handleState: HandleState) {
        state?.handleState = handleState
    }

    fun enterSelectionMode(showFloatingToolbar: Boolean = true) {
        setHandleState(HandleState.Selection)
        updateFloatingToolbar(showFloatingToolbar)
    }
}
