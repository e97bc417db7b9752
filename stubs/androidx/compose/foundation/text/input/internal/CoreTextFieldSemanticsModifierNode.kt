// Stand-in for Jetpack Compose foundation's core text-field semantics node: what accessibility
// actions on a text field act on.
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class CoreTextFieldSemanticsModifierNode(
    var value: TextFieldValue,
    var state: LegacyTextFieldState,
    var enabled: Boolean,
    var offsetMapping: OffsetMapping,
    var manager: TextFieldSelectionManager,
)
