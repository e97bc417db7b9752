/*
 * Holds the lyrics view settings as enums, most carrying a value a screen can apply directly: a
 * text alignment, a function from palette to color, a color, a size in sp or a line-spacing
 * factor.
 */
package it.eltavan.rimusic.enums

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import it.eltavan.rimusic.ui.styling.ColorPalette

// The lyrics view's options with several values (LyricsPreferences).
enum class LyricsAlignment(val align: TextAlign) { Left(TextAlign.Left), Center(TextAlign.Center), Right(TextAlign.Right) }
/**
 * Theme and Accent read the palette passed in; White and Black ignore it.
 */
enum class LyricsColor(val of: (ColorPalette) -> Color) { Theme({ it.text }), White({ Color.White }), Black({ Color.Black }), Accent({ it.accent }) }
enum class LyricsBackground(val color: Color) { None(Color.Transparent), Black(Color.Black), White(Color.White) }
/** [sp] null: the custom sizes (LyricsPreferences.SIZE, SECONDARY_SIZE). */
enum class LyricsFontSize(val sp: Float?) { Light(16f), Medium(20f), Heavy(24f), Large(30f), Custom(null) }
enum class LyricsLineSpacing(val times: Float) { Small(1f), Medium(1.5f), Large(2f) }
enum class PlayerTimeLabel { Elapsed, Remaining }
enum class AlbumCoverRotation { Off, Slow, Fast }
enum class LyricsButton { Player, Thumbnail, Hidden }
