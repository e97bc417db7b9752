package it.eltavan.rimusic.ui.styling

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Shape

/** How the app looks: built from the settings by the main activity and handed down as [LocalAppearance]. */
data class Appearance(
    val colorPalette: ColorPalette,
    val typography: Typography,
    val thumbnailShape: Shape
)

val LocalAppearance = compositionLocalOf<Appearance> { error("No Appearance provided") }
