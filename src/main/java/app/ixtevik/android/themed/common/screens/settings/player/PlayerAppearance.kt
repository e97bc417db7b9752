/*
 * Builds the player appearance settings block. PlayerAppearancePreferences holds the enum and
 * float preferences, and flag creates on/off preferences on first request. playerAppearanceSection
 * shows rows for six of the enums and a Presets row; the dialog that row opens is composed only
 * while askPreset holds true. Each dialog button's click action is a preset object built by
 * position from the same preference instances the rows edit. The top-level accessor functions
 * either write a given value into a Preferences.Boolean or return its current value.
 */
package app.ixtevik.android.themed.common.screens.settings.player

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import it.eltavan.rimusic.MainActivityLambda17
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import it.eltavan.rimusic.enums.CarouselSize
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

/** The player's look. The on/off options a preset sets are known only by their place in the presets. */
object PlayerAppearancePreferences {
    /**
     * Each entry pairs a storage key with a starting value. playerAppearanceSection hands these
     * same objects to its rows and to both presets, so a row and a preset act on one instance.
     */
    val BACKGROUND_COLORS = Preferences.Enum("PlayerBackgroundColors", PlayerBackgroundColors.ThemeColor)
    /**
     * No row in playerAppearanceSection edits blur strength; both presets receive it.
     */
    val BLUR_STRENGTH = Preferences.Float("PlayerBlurStrength", 25f)
    /**
     * Roundness has no row here and reaches both presets, at different argument positions.
     */
    val THUMBNAIL_ROUNDNESS = Preferences.Enum("PlayerThumbnailRoundness", ThumbnailRoundness.Heavy)
    /**
     * In this section the info type reaches only the two presets.
     */
    val INFO_TYPE = Preferences.Enum("PlayerInfoType", PlayerInfoType.Modern)
    val TIMELINE_TYPE = Preferences.Enum("PlayerTimelineType", PlayerTimelineType.Default)
    /**
     * Of the two presets, only EssentialPlayerPreset receives the timeline size.
     */
    val TIMELINE_SIZE = Preferences.Enum("PlayerTimelineSize", PlayerTimelineSize.Medium)
    val CONTROLS_TYPE = Preferences.Enum("PlayerControlsType", PlayerControlsType.Modern)
    val PLAY_BUTTON_TYPE = Preferences.Enum("PlayerPlayButtonType", PlayerPlayButtonType.Default)
    val PLAYER_TYPE = Preferences.Enum("PlayerType", PlayerType.Essential)
    val THUMBNAIL_TYPE = Preferences.Enum("PlayerThumbnailType", ThumbnailType.Modern)
    val THUMBNAIL_SIZE = Preferences.Enum("PlayerThumbnailSize", PlayerThumbnailSize.Biggest)
    /**
     * Carousel size, thumbnail fade and thumbnail spacing go to ModernPlayerPreset alone, and no
     * row here edits them.
     */
    val CAROUSEL_SIZE = Preferences.Enum("PlayerCarouselSize", CarouselSize.Medium)
    val THUMBNAIL_FADE = Preferences.Float("PlayerThumbnailFade", 5f)
    val THUMBNAIL_SPACING = Preferences.Float("PlayerThumbnailSpacing", 0f)

    /**
     * Caches flag preferences by id, so every flag(id) call with the same id returns the same
     * object. For example, flag("24$13") builds the key "PlayerAppearance24$13" once and then
     * reuses it. A $ followed by a digit is literal text in a Kotlin string, not a template.
     */
    private val flags = HashMap<String, Preferences.Boolean>()

    /** The on/off option [id] (its accessor's number, like "24$13"). */
    fun flag(id: String) = flags.getOrPut(id) { Preferences.Boolean("PlayerAppearance$id", false) }
}

// The accessors the presets call: with a value they store it, without one they read it.
fun `playerAppearanceSection$lambda$1`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$5`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$9`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$11`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$17`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$24$1`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$24$13`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$24$15`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$24$17`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$24$19`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$24$21`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }
fun `playerAppearanceSection$lambda$24$23`(preference: Preferences.Boolean, value: Boolean) { preference.value = value }

/**
 * The readers return the flag's current value without changing it. Like the writers, they take the
 * preference as an argument and do not look it up by id.
 */
fun `playerAppearanceSection$lambda$3`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$7`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$24$25`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$24$27`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$24$29`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$24$31`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$24$33`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$24$35`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$24$37`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$24$41`(preference: Preferences.Boolean): Boolean = preference.value
fun `playerAppearanceSection$lambda$24$43`(preference: Preferences.Boolean): Boolean = preference.value

/** The player appearance rows, and the presets that set them all at once (EssentialPlayerPreset and ModernPlayerPreset). */
@Composable
fun playerAppearanceSection() {
    // p is only an alias, so p.X and PlayerAppearancePreferences.X are the same instance.
    val p = PlayerAppearancePreferences
    // f is shorthand for flag, and flag caches, so the f("17") passed to both presets is one
    // object. An id ending in b, such as "17b", is a separate key from "17".
    fun f(id: String) = p.flag(id)
    // Remembered across recompositions and starting at false, so the dialog stays hidden until
    // something sets this to true.
    val askPreset = remember { mutableStateOf(false) }
    SettingComponents.Header("Player")
    // Each row is offered every constant of its enum in declaration order, and the lambda rebuilds
    // the array on each call.
    SettingComponents.EnumEntry("Player type", p.PLAYER_TYPE, { PlayerType.entries.toTypedArray() })
    SettingComponents.EnumEntry("Thumbnail type", p.THUMBNAIL_TYPE, { ThumbnailType.entries.toTypedArray() })
    SettingComponents.EnumEntry("Thumbnail size", p.THUMBNAIL_SIZE, { PlayerThumbnailSize.entries.toTypedArray() })
    SettingComponents.EnumEntry("Background", p.BACKGROUND_COLORS, { PlayerBackgroundColors.entries.toTypedArray() })
    SettingComponents.EnumEntry("Controls", p.CONTROLS_TYPE, { PlayerControlsType.entries.toTypedArray() })
    SettingComponents.EnumEntry("Timeline", p.TIMELINE_TYPE, { PlayerTimelineType.entries.toTypedArray() })
    // The row's action and the dialog's onDismissRequest are both MainActivityLambda17 over the
    // same askPreset and differ only in the number. The cast keeps the same state object, so any
    // write through it reaches the value checked below.
    SettingComponents.Text("Presets", MainActivityLambda17(askPreset as MutableState<Any?>, 16))
    // The dialog is composed only while askPreset holds exactly true; false leaves nothing on
    // screen.
    if (askPreset.value == true) AlertDialog(
        onDismissRequest = MainActivityLambda17(askPreset as MutableState<Any?>, 14),
        title = { BasicText("Presets") },
        dismissButton = {
            TextButton(EssentialPlayerPreset(f("17"), f("1"), p.BACKGROUND_COLORS, p.BLUR_STRENGTH, p.THUMBNAIL_ROUNDNESS, p.INFO_TYPE,
                p.TIMELINE_TYPE, p.TIMELINE_SIZE, p.CONTROLS_TYPE, p.PLAY_BUTTON_TYPE, f("24$1"), p.PLAYER_TYPE, f("3"), f("5"),
                p.THUMBNAIL_TYPE, p.THUMBNAIL_SIZE, f("24$35"), f("17b"), f("24$37"), f("11"), Preferences.COLOR_PALETTE,
                Preferences.THEME_MODE, f("24$41"), f("24$43"), f("24$33"), f("24$31"), f("24$17"), f("24$13"), f("24$19"),
                f("24$23"), f("24$21"), f("9"), f("24$25"), f("7"), askPreset, f("24$15"), f("24$29"), f("24$27"))) {
                // Arguments go by position, and the two presets take different lists. Essential
                // receives TIMELINE_SIZE and f("17b"), while Modern receives f("11b"), f("20b"),
                // THUMBNAIL_FADE, THUMBNAIL_SPACING and CAROUSEL_SIZE. Inserting or swapping an
                // argument changes which preference a preset writes.
                BasicText("Essential preset")
            }
        },
        confirmButton = {
            TextButton(ModernPlayerPreset(f("17"), f("1"), p.BACKGROUND_COLORS, p.BLUR_STRENGTH, p.INFO_TYPE, p.PLAY_BUTTON_TYPE,
                p.TIMELINE_TYPE, p.CONTROLS_TYPE, f("24$1"), p.PLAYER_TYPE, f("5"), f("11b"), p.THUMBNAIL_FADE, p.THUMBNAIL_SPACING,
                p.THUMBNAIL_TYPE, p.CAROUSEL_SIZE, p.THUMBNAIL_SIZE, f("24$35"), f("24$41"), f("24$37"), f("20b"), f("3"),
                p.THUMBNAIL_ROUNDNESS, f("11"), Preferences.COLOR_PALETTE, Preferences.THEME_MODE, f("24$43"), f("24$33"), f("24$31"),
                f("24$17"), f("24$13"), f("24$19"), f("24$23"), f("24$21"), f("9"), f("24$25"), f("7"), askPreset, f("24$15"),
                f("24$29"), f("24$27"))) {
                // The Modern preset sits in confirmButton and the Essential one in dismissButton.
                // Both receive askPreset, and dismissing the dialog itself goes through
                // onDismissRequest, not either button.
                BasicText("Modern preset")
            }
        }
    )
}
