/*
 * A text prompt whose typed text and error flag live in Compose state on the instance, so a new
 * instance starts over from the initial value. Render draws the dialog, and Confirm checks the
 * text before reporting it.
 */
package me.bradalia.component.dialog

import androidx.compose.runtime.currentComposer
import it.eltavan.rimusic.MainActivityLambda11
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import it.eltavan.rimusic.ui.components.themed.PlayerMenuLambda3

/**
 * A dialog asking for one line of text, starting from [value]. Confirming runs [onSet] with it
 * unless [validate] refuses it; then [errorMessage] shows and the dialog stays.
 */
class TextInputDialog(
    private val title: String,
    value: String,
    private val validate: (String) -> Boolean = { it.isNotBlank() },
    val errorMessage: String = "Value not valid",
    private val onDismiss: () -> Unit,
    private val onSet: (String) -> Unit
) {
    private var text by mutableStateOf(value)
    // Kept as a state object so it can be handed to PlayerMenuLambda3 on each edit and on a failed
    // confirm; showError reads the same state.
    private val error = mutableStateOf(false)
    private var showError by error

    // A passing confirm calls onSet before onDismiss. A failing one leaves the text as typed and
    // keeps the dialog open.
    @Composable
    fun Render() = AlertDialog(
        onDismissRequest = onDismiss,
        title = { BasicText(title) },
        text = {
            BasicTextField(text, { text = it; PlayerMenuLambda3(error, 9)() })
            if (showError) MainActivityLambda11(25, this@TextInputDialog).invoke(null, currentComposer, 0)
        },
        dismissButton = { TextButton(onDismiss) { BasicText("Cancel") } },
        confirmButton = {
            TextButton({ if (validate(text)) { onSet(text); onDismiss() } else PlayerMenuLambda3(error, 7)() }) { BasicText("Confirm") }
        }
    )
}
