// Stand-in for Jetpack Compose foundation text: BasicText puts its text on a Text node;
// BasicTextField puts its value on a TextField node that takes typed text through onValueChange
// and keeps its keyboard action as a "keyboardAction" element. A style's font goes in a "font" element,
// an aligned style's look in a "text" element.
package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.element
import androidx.compose.ui.node.emit
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun BasicText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default,
              onTextLayout: ((TextLayoutResult) -> Unit)? = null, overflow: TextOverflow = TextOverflow.Clip,
              softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1) {
    currentComposer.emit("Text", modifier.font(style), text = text)
}

@Composable
fun BasicText(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) =
    BasicText(text.text, modifier, style)

/** The compiler-output form: bit n of [default] set means parameter n takes its default. */
fun BasicText(text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: ((TextLayoutResult) -> Unit)?, overflow: Int,
              softWrap: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int, default: Int) {
    fun given(bit: Int) = default and (1 shl bit) == 0
    composer.emit("Text", (if (given(1)) modifier ?: Modifier else Modifier).font(style), text = text)
}

/** Records [style]'s font family and size on the text's node, where the style names one, and with an alignment its "text" look. */
internal fun Modifier.font(style: TextStyle?) = (style?.takeIf { it.fontFamily != null || !it.fontSize.isUnspecified }
    ?.let { element("font", it.fontFamily ?: FontFamily.Default, it.fontSize) } ?: this).let { m -> style?.textAlign?.let {
        m.element("text", "align=$it", "color=${style.color}", "weight=${style.fontWeight?.weight}", "lineHeight=${style.lineHeight}") } ?: m }

data class KeyboardOptions(val keyboardType: KeyboardType = KeyboardType.Unspecified, val imeAction: ImeAction = ImeAction.Default) {
    companion object {
        val Default = KeyboardOptions()
    }
}

/** What the keyboard's action key does, per IME action. */
class KeyboardActions(val onDone: (() -> Unit)? = null, val onGo: (() -> Unit)? = null, val onNext: (() -> Unit)? = null,
                      val onSearch: (() -> Unit)? = null, val onSend: (() -> Unit)? = null) {
    companion object {
        val Default = KeyboardActions()
    }
}

/**
 * A field holding [value]: a TextField node with the text as its value, whose onValueChange takes
 * typed text (a String or a TextFieldValue). [decorationBox] lays the field out around its inner
 * text field, which adds nothing of its own (the text is on the field's node).
 */
@Composable
fun BasicTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                   readOnly: Boolean = false, textStyle: TextStyle = TextStyle.Default, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                   keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                   decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() }) {
    val action = with(keyboardActions) { mapOf(ImeAction.Done to onDone, ImeAction.Go to onGo, ImeAction.Next to onNext,
        ImeAction.Search to onSearch, ImeAction.Send to onSend)[keyboardOptions.imeAction] }
    val node = currentComposer.emit("TextField", modifier.element("keyboardAction", action), text = value.text, enabled = enabled) {
        decorationBox(composableLambdaInstance(INNER_FIELD_KEY, true) {})
    }
    if (enabled && !readOnly) node.onValueChange = { typed ->
        onValueChange(typed as? TextFieldValue ?: typed.toString().let { TextFieldValue(it, TextRange(it.length)) })
    }
}

@Composable
fun BasicTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                   readOnly: Boolean = false, textStyle: TextStyle = TextStyle.Default, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                   keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                   decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() }) =
    BasicTextField(TextFieldValue(value), { onValueChange(it.text) }, modifier, enabled, readOnly, textStyle, keyboardOptions,
        keyboardActions, singleLine, maxLines, decorationBox)

private const val INNER_FIELD_KEY = 0x7e47f1e1
