/*
 * Holds the preferences and the dialog flag that the Modern player preset touches, and its invoke
 * writes them in one pass. Some get a constant written straight to their value; the rest go
 * through the playerAppearanceSection helpers, some with a boolean. The result is a Modern player
 * with blurred cover colours at blur 50, a thin bar timeline, no play button, and Essential covers
 * at Biggest size in a Big carousel with fade 4 and spacing -32. Covers get Medium rounding, and
 * the palette is Dynamic in System mode.
 */
package app.ixtevik.android.themed.common.screens.settings.player

import androidx.compose.runtime.MutableState
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.enums.CarouselSize
import it.eltavan.rimusic.enums.ColorPaletteMode
import it.eltavan.rimusic.enums.ColorPaletteName
import it.eltavan.rimusic.enums.PlayerBackgroundColors
import it.eltavan.rimusic.enums.PlayerControlsType
import it.eltavan.rimusic.enums.PlayerInfoType
import it.eltavan.rimusic.enums.PlayerPlayButtonType
import it.eltavan.rimusic.enums.PlayerThumbnailSize
import it.eltavan.rimusic.enums.PlayerTimelineType
import it.eltavan.rimusic.enums.PlayerType
import it.eltavan.rimusic.enums.ThumbnailRoundness
import it.eltavan.rimusic.enums.ThumbnailType

/**
 * Applies a fixed set of player appearance preferences.
 */
class ModernPlayerPreset(val lambda17Pref: Preferences.Boolean, val lambda1Pref: Preferences.Boolean, val backgroundColors: Preferences.Enum<PlayerBackgroundColors>, val blurStrength: Preferences.Float, val infoType: Preferences.Enum<PlayerInfoType>, val playButtonType: Preferences.Enum<PlayerPlayButtonType>, val timelineType: Preferences.Enum<PlayerTimelineType>, val controlsType: Preferences.Enum<PlayerControlsType>, val lambda24_1Pref: Preferences.Boolean, val playerType: Preferences.Enum<PlayerType>, val lambda5Pref: Preferences.Boolean, val boolPref11: Preferences.Boolean, val thumbnailFade: Preferences.Float, val thumbnailSpacing: Preferences.Float, val thumbnailType: Preferences.Enum<ThumbnailType>, val carouselSize: Preferences.Enum<CarouselSize>, val thumbnailSize: Preferences.Enum<PlayerThumbnailSize>, val lambda24_35Pref: Preferences.Boolean, val lambda24_41Pref: Preferences.Boolean, val lambda24_37Pref: Preferences.Boolean, val boolPref20: Preferences.Boolean, val lambda3Pref: Preferences.Boolean, val thumbnailRoundness: Preferences.Enum<ThumbnailRoundness>, val lambda11Pref: Preferences.Boolean, val colorPaletteName: Preferences.Enum<ColorPaletteName>, val colorPaletteMode: Preferences.Enum<ColorPaletteMode>, val lambda24_43Pref: Preferences.Boolean, val lambda24_33Pref: Preferences.Boolean, val lambda24_31Pref: Preferences.Boolean, val lambda24_17Pref: Preferences.Boolean, val lambda24_13Pref: Preferences.Boolean, val lambda24_19Pref: Preferences.Boolean, val lambda24_23Pref: Preferences.Boolean, val lambda24_21Pref: Preferences.Boolean, val lambda9Pref: Preferences.Boolean, val lambda24_25Pref: Preferences.Boolean, val lambda7Pref: Preferences.Boolean, val askPreset: MutableState<Boolean>, val lambda24_15Pref: Preferences.Boolean, val lambda24_29Pref: Preferences.Boolean, val lambda24_27Pref: Preferences.Boolean) : Function0<Unit> {

    // The instance keeps only the references it was built with, so each call repeats the same
    // writes with the same arguments.
    override fun invoke() {
        `playerAppearanceSection$lambda$17`(lambda17Pref, true)
        `playerAppearanceSection$lambda$1`(lambda1Pref, true)
        backgroundColors.value = PlayerBackgroundColors.BlurredCoverColor
        blurStrength.value = 50.0f
        infoType.value = PlayerInfoType.Essential
        playButtonType.value = PlayerPlayButtonType.Disabled
        timelineType.value = PlayerTimelineType.ThinBar
        controlsType.value = PlayerControlsType.Essential
        `playerAppearanceSection$lambda$24$1`(lambda24_1Pref, true)
        // The player type is Modern here, where the Essential preset writes Essential; the info,
        // controls and play button values above match that preset.
        playerType.value = PlayerType.Modern
        `playerAppearanceSection$lambda$5`(lambda5Pref, true)
        boolPref11.value = true
        thumbnailFade.value = 4.0f
        // The spacing is negative, -32.0f, next to a fade of 4.0f; the Essential preset writes
        // neither.
        thumbnailSpacing.value = -32.0f
        thumbnailType.value = ThumbnailType.Essential
        carouselSize.value = CarouselSize.Big
        // Biggest cover size in a Big carousel, where the Essential preset writes Big with no
        // carousel size.
        thumbnailSize.value = PlayerThumbnailSize.Biggest
        `playerAppearanceSection$lambda$24$35`(lambda24_35Pref)
        `playerAppearanceSection$lambda$24$41`(lambda24_41Pref)
        `playerAppearanceSection$lambda$24$37`(lambda24_37Pref)
        boolPref20.value = true
        `playerAppearanceSection$lambda$3`(lambda3Pref)
        // Medium rounding, where the Essential preset writes None.
        thumbnailRoundness.value = ThumbnailRoundness.Medium
        // This helper gets true here but false in the Essential preset.
        `playerAppearanceSection$lambda$11`(lambda11Pref, true)
        colorPaletteName.value = ColorPaletteName.Dynamic
        colorPaletteMode.value = ColorPaletteMode.System
        // This direct write of true comes after the earlier helper call that was given the same
        // preference.
        lambda24_41Pref.value = true
        `playerAppearanceSection$lambda$24$43`(lambda24_43Pref)
        `playerAppearanceSection$lambda$24$33`(lambda24_33Pref)
        `playerAppearanceSection$lambda$24$31`(lambda24_31Pref)
        `playerAppearanceSection$lambda$24$17`(lambda24_17Pref, false)
        `playerAppearanceSection$lambda$24$13`(lambda24_13Pref, true)
        `playerAppearanceSection$lambda$24$19`(lambda24_19Pref, false)
        // This helper gets false here but true in the Essential preset.
        `playerAppearanceSection$lambda$24$23`(lambda24_23Pref, false)
        `playerAppearanceSection$lambda$24$21`(lambda24_21Pref, false)
        // This helper gets true here but false in the Essential preset.
        `playerAppearanceSection$lambda$9`(lambda9Pref, true)
        `playerAppearanceSection$lambda$24$25`(lambda24_25Pref)
        `playerAppearanceSection$lambda$7`(lambda7Pref)
        askPreset.value = false
        `playerAppearanceSection$lambda$24$15`(lambda24_15Pref, false)
        `playerAppearanceSection$lambda$24$29`(lambda24_29Pref)
        `playerAppearanceSection$lambda$24$27`(lambda24_27Pref)
        // This is the last write of invoke, so askPreset is false when it returns.
        askPreset.value = false
    }
}
