package app.ixtevik.android.themed.common.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.MainActivityLambda11

/** A search over a list: the typed input, whether its field shows, and whether a text matches. */
abstract class AbstractSearch(private val placeholder: String) {
    var input by mutableStateOf(TextFieldValue())
    var isVisible by mutableStateOf(false)

    /** Whether [text] holds the input, ignoring case; anything matches an empty input. */
    fun matches(text: String?) = input.text.isBlank() || text.orEmpty().contains(input.text.trim(), ignoreCase = true)

    /** The field: [innerTextField] with the placeholder while nothing is typed. */
    fun DecorationBox(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        Row(Modifier.padding(horizontal = 12.dp)) {
            if (input.text.isEmpty()) BasicText(placeholder, style = Dependencies.typography().xs)
            innerTextField(composer, 0)
        }
    }

    @Composable
    fun SearchField() = BasicTextField(input, { input = it }, decorationBox = { inner ->
        MainActivityLambda11(6, this).invoke({ _: Composer, _: Int -> inner() }, currentComposer, 0)
    })
}
