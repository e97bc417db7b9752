/*
 * Lays out a search header as one Row: a text field whose focus is driven by the given
 * FocusRequester, followed by content the caller supplies.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.TextFieldValue
import app.ixtevik.android.Preferences

/** The local search's header row: its text field, then [trailingContent]. */
@Suppress("UNCHECKED_CAST")
class PlayerLambda92(
    private val requester: FocusRequester, private val value: TextFieldValue, private val onValueChange: Function1<*, *>,
    private val trailingContent: ComposableLambdaImpl, preference: Preferences.Enum<*>, classId: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) = Row {
        // The field shows the value fixed at construction, so typed text appears only once the
        // caller rebuilds this with the value it got through onValueChange. That callback is cast
        // unchecked and must take a TextFieldValue.
        BasicTextField(value, onValueChange as (TextFieldValue) -> Unit, Modifier.focusRequester(requester))
        // The trailing content sits after the field in the same Row.
        trailingContent()
    }
}
