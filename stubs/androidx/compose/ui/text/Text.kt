// Stand-in for Jetpack Compose ui-text: text styles, fonts, alignment, annotated strings and
// ranges, as values.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val platformStyle: PlatformTextStyle? = null,
) {
    companion object {
        val Default = TextStyle()
    }
}

/** Android-only text settings: whether lines keep the font's own padding. */
data class PlatformTextStyle(val includeFontPadding: Boolean)

data class SpanStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val textDecoration: TextDecoration? = null,
)

/** A text with styled ranges. */
class AnnotatedString(val text: String, val spanStyles: List<Range<SpanStyle>> = emptyList()) : CharSequence by text {
    data class Range<T>(val item: T, val start: Int, val end: Int)

    override fun toString() = text
    override fun equals(other: Any?) = other is AnnotatedString && other.text == text && other.spanStyles == spanStyles
    override fun hashCode() = text.hashCode()
}

/** A selection or cursor range in a text. */
data class TextRange(val start: Int, val end: Int) {
    constructor(index: Int) : this(index, index)

    val collapsed: Boolean get() = start == end

    companion object {
        val Zero = TextRange(0)
    }
}

/** The result of laying a text out: the text and its style. */
class TextLayoutResult(val text: AnnotatedString, val style: TextStyle)
