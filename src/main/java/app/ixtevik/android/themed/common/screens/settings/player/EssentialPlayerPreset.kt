/*
 * Holds the preferences and the dialog flag that the Essential player preset touches, and its
 * invoke writes them in one pass. Some get a constant written straight to their value; the rest go
 * through the playerAppearanceSection helpers, some with a boolean. The result is an Essential
 * player with blurred cover colours at blur 50, a thin bar timeline at its biggest size, no play
 * button, Modern covers of Big size and a Dynamic palette in System mode. Nothing is read back.
 */
package app.ixtevik.android.themed.common.screens.settings.player

import androidx.compose.runtime.MutableState
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.enums.ColorPaletteMode
import it.eltavan.rimusic.enums.ColorPaletteName
import it.eltavan.rimusic.enums.PlayerBackgroundColors
import it.eltavan.rimusic.enums.PlayerControlsType
import it.eltavan.rimusic.enums.PlayerInfoType
import it.eltavan.rimusic.enums.PlayerPlayButtonType
import it.eltavan.rimusic.enums.PlayerThumbnailSize
import it.eltavan.rimusic.enums.PlayerTimelineSize
import it.eltavan.rimusic.enums.PlayerTimelineType
import it.eltavan.rimusic.enums.PlayerType
import it.eltavan.rimusic.enums.ThumbnailRoundness
import it.eltavan.rimusic.enums.ThumbnailType

/**
 * Applies a fixed set of player appearance preferences.
 */
class EssentialPlayerPreset(val lambda17Pref: Preferences.Boolean, val lambda1Pref: Preferences.Boolean, val backgroundColors: Preferences.Enum<PlayerBackgroundColors>, val blurStrength: Preferences.Float, val thumbnailRoundness: Preferences.Enum<ThumbnailRoundness>, val infoType: Preferences.Enum<PlayerInfoType>, val timelineType: Preferences.Enum<PlayerTimelineType>, val timelineSize: Preferences.Enum<PlayerTimelineSize>, val controlsType: Preferences.Enum<PlayerControlsType>, val playButtonType: Preferences.Enum<PlayerPlayButtonType>, val lambda24_1Pref: Preferences.Boolean, val playerType: Preferences.Enum<PlayerType>, val lambda3Pref: Preferences.Boolean, val lambda5Pref: Preferences.Boolean, val thumbnailType: Preferences.Enum<ThumbnailType>, val thumbnailSize: Preferences.Enum<PlayerThumbnailSize>, val lambda24_35Pref: Preferences.Boolean, val boolPref17: Preferences.Boolean, val lambda24_37Pref: Preferences.Boolean, val lambda11Pref: Preferences.Boolean, val colorPaletteName: Preferences.Enum<ColorPaletteName>, val colorPaletteMode: Preferences.Enum<ColorPaletteMode>, val lambda24_41Pref: Preferences.Boolean, val lambda24_43Pref: Preferences.Boolean, val lambda24_33Pref: Preferences.Boolean, val lambda24_31Pref: Preferences.Boolean, val lambda24_17Pref: Preferences.Boolean, val lambda24_13Pref: Preferences.Boolean, val lambda24_19Pref: Preferences.Boolean, val lambda24_23Pref: Preferences.Boolean, val lambda24_21Pref: Preferences.Boolean, val lambda9Pref: Preferences.Boolean, val lambda24_25Pref: Preferences.Boolean, val lambda7Pref: Preferences.Boolean, val askPreset: MutableState<Boolean>, val lambda24_15Pref: Preferences.Boolean, val lambda24_29Pref: Preferences.Boolean, val lambda24_27Pref: Preferences.Boolean) : Function0<Unit> {

    // The instance keeps only the references it was built with, so each call repeats the same
    // writes with the same arguments.
    override fun invoke() {
        `playerAppearanceSection$lambda$17`(lambda17Pref, true)
        `playerAppearanceSection$lambda$1`(lambda1Pref, true)
        backgroundColors.value = PlayerBackgroundColors.BlurredCoverColor
        blurStrength.value = 50.0f
        // Covers get no rounding in this preset, where the Modern preset writes Medium.
        thumbnailRoundness.value = ThumbnailRoundness.None
        infoType.value = PlayerInfoType.Essential
        timelineType.value = PlayerTimelineType.ThinBar
        // Only this preset writes the timeline size; the Modern preset leaves it as it is.
        timelineSize.value = PlayerTimelineSize.Biggest
        controlsType.value = PlayerControlsType.Essential
        playButtonType.value = PlayerPlayButtonType.Disabled
        `playerAppearanceSection$lambda$24$1`(lambda24_1Pref, true)
        playerType.value = PlayerType.Essential
        `playerAppearanceSection$lambda$3`(lambda3Pref)
        `playerAppearanceSection$lambda$5`(lambda5Pref, true)
        // Modern cover type at Big size, where the Modern preset writes the Essential type at
        // Biggest with a Big carousel.
        thumbnailType.value = ThumbnailType.Modern
        thumbnailSize.value = PlayerThumbnailSize.Big
        `playerAppearanceSection$lambda$24$35`(lambda24_35Pref)
        boolPref17.value = true
        `playerAppearanceSection$lambda$24$37`(lambda24_37Pref)
        // This helper gets false here but true in the Modern preset.
        `playerAppearanceSection$lambda$11`(lambda11Pref, false)
        // The app-wide palette is switched as well, to the same Dynamic and System pair that the
        // Modern preset writes.
        colorPaletteName.value = ColorPaletteName.Dynamic
        colorPaletteMode.value = ColorPaletteMode.System
        `playerAppearanceSection$lambda$24$41`(lambda24_41Pref)
        `playerAppearanceSection$lambda$24$43`(lambda24_43Pref)
        `playerAppearanceSection$lambda$24$33`(lambda24_33Pref)
        `playerAppearanceSection$lambda$24$31`(lambda24_31Pref)
        `playerAppearanceSection$lambda$24$17`(lambda24_17Pref, false)
        `playerAppearanceSection$lambda$24$13`(lambda24_13Pref, true)
        `playerAppearanceSection$lambda$24$19`(lambda24_19Pref, false)
        // This helper gets true here but false in the Modern preset.
        `playerAppearanceSection$lambda$24$23`(lambda24_23Pref, true)
        `playerAppearanceSection$lambda$24$21`(lambda24_21Pref, false)
        // This helper gets false here but true in the Modern preset.
        `playerAppearanceSection$lambda$9`(lambda9Pref, false)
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
