/*
 * Builds the lyrics options menu from three lists fixed at construction: view toggles paired with
 * labels, on/off preferences and enum preferences. invoke draws them in that order, with the
 * translation language entry between the switches and the enum choices. Preference labels come
 * from LyricsPreferences.names through getValue, so every preference passed in needs a key there
 * or drawing throws. Positions in the lists carry meaning: views[5] feeds the language picker,
 * switches[0] goes to every enum picker, and choices[3] opens fontSizeMenu. customSizes belongs to
 * this instance and links the size menu to its dialog.
 */
package it.eltavan.rimusic.ui.screens.player

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ixtevik.constant.Language
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.components.themed.MenuEntry
import me.bradalia.ixtevik.nightly.R

/**
 * The lyrics options menu (LyricsLambda14): a row per view that shows it, a switch per on/off
 * setting, per setting with several values its current value and picker (LyricsLambda48; the lyrics button's also
 * offers the button rotation switch), and the
 * translation language, whose pick (LyricsLambda29 id 0) turns the translated lyrics on again.
 */
class LyricsLambda22(
    context: Context, colorPalette: Any,
    isShowingSynchronizedLyrics: MutableState<Boolean>, isShowingStatsForNerds: MutableState<Boolean>, isFullscreen: MutableState<Boolean>,
    expandedplayer: MutableState<Boolean>, fullscreenLyrics: MutableState<Boolean>, isShowingTranslatedLyrics: MutableState<Boolean>,
    isShowingAds: MutableState<Boolean>,
    isLyricsButtonRotationEnabled: Preferences.Boolean, fullScreenLyricsEnabled: Preferences.Boolean,
    landscapeFullScreenLyricsEnabled: Preferences.Boolean, isAnimatedBackgroundEnabled: Preferences.Boolean, isQueueLoopEnabled: Preferences.Boolean,
    lyricsJustify: Preferences.Enum<*>, lyricsColor: Preferences.Enum<*>, lyricsBackground: Preferences.Enum<*>, lyricsFontSize: Preferences.Enum<*>,
    lyricsLineSpacing: Preferences.Enum<*>, playerTimeLabel: Preferences.Enum<*>, albumCoverRotation: Preferences.Enum<*>,
    lyricsFonts: Preferences.Enum<*>, showButtonPlayerLyrics: Preferences.Enum<*>,
    private val menuState: MenuState, videoId: String, albumId: Boolean
) : (Composer, Int) -> Unit {
    /**
     * Each row's index is handed to LyricsLambda39, and the language entry reads views[5], so
     * reordering this list changes what those rows toggle.
     */
    private val views = listOf("Synchronized lyrics" to isShowingSynchronizedLyrics, "Stats for nerds" to isShowingStatsForNerds,
        "Fullscreen" to isFullscreen, "Expanded player" to expandedplayer, "Fullscreen lyrics" to fullscreenLyrics,
        "Translated lyrics" to isShowingTranslatedLyrics, "Ads" to isShowingAds)
    /**
     * switches[0] is the button rotation preference as passed in, and every enum picker but the
     * last receives it.
     */
    private val switches = listOf(isLyricsButtonRotationEnabled, fullScreenLyricsEnabled, landscapeFullScreenLyricsEnabled,
        isAnimatedBackgroundEnabled, isQueueLoopEnabled)
    /**
     * choices.last() is the showButtonPlayerLyrics argument. Its picker alone gets variant 0; the
     * others get variant 1, which in LyricsLambda62 adds a switch row.
     */
    private val choices = listOf(lyricsJustify, lyricsColor, lyricsBackground, lyricsFontSize, lyricsLineSpacing, playerTimeLabel,
        albumCoverRotation, lyricsFonts, showButtonPlayerLyrics)

    /**
     * The constructor parameter is not a property, so fontSizeMenu can reach the preference only
     * through this field.
     */
    private val fontSize = lyricsFontSize
    /**
     * This state is a plain field, not remembered in composition, so it lasts exactly as long as
     * this menu object and starts false in each new one.
     */
    private val customSizes = mutableStateOf(false)

    /** The lyrics size menu (MainActivityLambda14 id 21) and, when its custom entry asks, the sizes dialog (id 14). */
    private fun fontSizeMenu() = menuState.display {
        MainActivityLambda14(menuState, fontSize, customSizes, 21).invoke(currentComposer, 0)
        // The dialog writes SIZE and SECONDARY_SIZE directly. Lyrics falls back to these two sizes
        // when the FONT_SIZE value has no sp of its own.
        if (customSizes.value) MainActivityLambda14(LyricsLambda17(customSizes, 4), { size: Float -> LyricsPreferences.SIZE.value = size },
            { size: Float -> LyricsPreferences.SECONDARY_SIZE.value = size }, 14).invoke(currentComposer, 0)
    }

    /**
     * Draws one row per Language constant, in declaration order. Each row hands LyricsLambda29 the
     * menu state, that language, the LANGUAGE preference and the translated-lyrics state.
     */
    @Composable
    private fun Languages(translated: MutableState<Boolean>) = Column {
        Language.entries.forEach {
            MenuEntry(R.drawable.globe, it.name, LyricsLambda29(menuState, it, LyricsPreferences.LANGUAGE, translated, translated, 0), null, null,
                true, null, currentComposer, 0, 0)
        }
    }

    /**
     * Rows come out as seven views, five switches, the language entry, then nine enum choices, and
     * each MenuEntry gets this invoke's composer.
     */
    override fun invoke(composer: Composer, changed: Int) = Column {
        views.forEachIndexed { index, (label, state) ->
            MenuEntry(R.drawable.musical_notes, label, LyricsLambda39(menuState, state, index), null, null, true, null, composer, 0, 0)
        }
        // Each switch row also gets LyricsLambda4 with its preference and variant 1 as an extra
        // composable.
        switches.forEachIndexed { index, preference ->
            MenuEntry(R.drawable.musical_notes, LyricsPreferences.names.getValue(preference.key), LyricsLambda35(menuState, preference, index), null, null, true,
                { LyricsLambda4(preference, 1)(null) }, composer, 0, 0)
        }
        // The row's value text is the current LANGUAGE name. A click replaces the menu content
        // with Languages, bound to the translated-lyrics view state.
        MenuEntry(R.drawable.globe, "Translation language", { menuState.display { Languages(views[5].second) } }, null,
            LyricsPreferences.LANGUAGE.value.name, true, null, composer, 0, 0)
        // Each choice shows its current value's name. Index 3, the font size, opens fontSizeMenu
        // through a function reference instead of a LyricsLambda48 picker.
        choices.forEachIndexed { index, preference ->
            MenuEntry(R.drawable.musical_notes, LyricsPreferences.names.getValue(preference.key),
                if (index == 3) ::fontSizeMenu else LyricsLambda48(menuState, preference, switches[0], if (preference === choices.last()) 0 else 1), null,
                preference.value.name, true, null, composer, 0, 0)
        }
    }
}
