package it.eltavan.rimusic.ui.styling

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import it.eltavan.rimusic.enums.FontType

data class Typography(val xs: TextStyle)

/**
 * The text styles in [color] and the chosen [fontType], or the platform font when [useSystemFont].
 * [applyFontPadding] would keep the font's own padding around each line; the Compose stand-in's
 * TextStyle has no such setting yet, so it changes nothing here.
 */
fun typographyOf(color: Color, useSystemFont: Boolean, applyFontPadding: Boolean, fontType: FontType): Typography {
    val family = if (useSystemFont) FontFamily.Default else when (fontType) {
        FontType.SansSerif -> FontFamily.SansSerif
        FontType.Serif -> FontFamily.Serif
        FontType.Monospace -> FontFamily.Monospace
    }
    val style = TextStyle(color = color, fontFamily = family, fontWeight = FontWeight.Normal)
    return Typography(xs = style.copy(fontSize = 12.sp))
}
