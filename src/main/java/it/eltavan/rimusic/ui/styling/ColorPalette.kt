package it.eltavan.rimusic.ui.styling

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import it.eltavan.rimusic.enums.ColorPaletteMode
import it.eltavan.rimusic.enums.ColorPaletteName

/** The colours a screen is painted with: [background0] behind everything, [background1] on raised parts. */
data class ColorPalette(
    val background0: Color,
    val background1: Color,
    val text: Color,
    val accent: Color,
    val isDark: Boolean
)

private val DefaultAccent = Color(0xFF5B6EE1.toInt())

val DefaultDarkColorPalette = ColorPalette(
    background0 = Color(0xFF16171D.toInt()),
    background1 = Color(0xFF1F2029.toInt()),
    text = Color(0xFFE1E1E2.toInt()),
    accent = DefaultAccent,
    isDark = true
)

val DefaultLightColorPalette = ColorPalette(
    background0 = Color(0xFFFDFDFE.toInt()),
    background1 = Color(0xFFEAEAF5.toInt()),
    text = Color(0xFF212121.toInt()),
    accent = DefaultAccent,
    isDark = false
)

val PureBlackColorPalette = DefaultDarkColorPalette.copy(
    background0 = Color.Black,
    background1 = Color.Black,
    text = Color.White
)

/**
 * The fixed palette for [name] in [mode]; [ColorPaletteMode.System] follows [isSystemInLightMode].
 * Palettes made from a colour (Dynamic, MaterialYou, CustomColor) start from the default one.
 */
fun colorPaletteOf(name: ColorPaletteName, mode: ColorPaletteMode, isSystemInLightMode: Boolean): ColorPalette {
    if (name == ColorPaletteName.PureBlack) return PureBlackColorPalette
    val isDark = when (mode) {
        ColorPaletteMode.Light -> false
        ColorPaletteMode.Dark -> true
        ColorPaletteMode.System -> !isSystemInLightMode
    }
    return if (isDark) DefaultDarkColorPalette else DefaultLightColorPalette
}

/** A palette tinted by [accent]: backgrounds take its hue, dark or light by [isLight]. */
fun dynamicColorPaletteOf(accent: Color, isLight: Boolean): ColorPalette {
    val hsl = FloatArray(3)
    androidx.core.graphics.ColorUtils.colorToHSL(accent.toArgb(), hsl)
    fun shade(saturation: Float, lightness: Float) =
        Color(androidx.core.graphics.ColorUtils.HSLToColor(floatArrayOf(hsl[0], saturation, lightness)))
    return if (isLight) ColorPalette(
        background0 = shade(0.3f, 0.97f),
        background1 = shade(0.3f, 0.90f),
        text = shade(0.1f, 0.12f),
        accent = accent,
        isDark = false
    ) else ColorPalette(
        background0 = shade(0.1f, 0.08f),
        background1 = shade(0.1f, 0.13f),
        text = shade(0.1f, 0.90f),
        accent = accent,
        isDark = true
    )
}
