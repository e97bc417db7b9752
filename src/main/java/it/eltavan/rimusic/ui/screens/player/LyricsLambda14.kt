/*
 * Opens a menu when invoked. It passes every stored player state, preference, videoId and albumId
 * unchanged to LyricsLambda22, wraps that in a ComposableLambdaImpl and hands it to
 * MenuState.display. Nothing is read or changed here, and the same MutableState instances, not
 * copies of their values, reach the menu content.
 */
package it.eltavan.rimusic.ui.screens.player

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.ui.components.MenuState

/**
 * Arguments go to LyricsLambda22 by position, and many neighbours share a type, so a swapped pair
 * of MutableState<Boolean> or Preferences values would still compile.
 */
class LyricsLambda14(val context: Context, val colorPalette: Any, val isShowingSynchronizedLyrics: MutableState<Boolean>, val isShowingStatsForNerds: MutableState<Boolean>, val isFullscreen: MutableState<Boolean>, val expandedplayer: MutableState<Boolean>, val fullscreenLyrics: MutableState<Boolean>, val isShowingTranslatedLyrics: MutableState<Boolean>, val isShowingAds: MutableState<Boolean>, val isLyricsButtonRotationEnabled: Preferences.Boolean, val fullScreenLyricsEnabled: Preferences.Boolean, val landscapeFullScreenLyricsEnabled: Preferences.Boolean, val isAnimatedBackgroundEnabled: Preferences.Boolean, val isQueueLoopEnabled: Preferences.Boolean, val lyricsJustify: Preferences.Enum<*>, val lyricsColor: Preferences.Enum<*>, val lyricsBackground: Preferences.Enum<*>, val lyricsFontSize: Preferences.Enum<*>, val lyricsLineSpacing: Preferences.Enum<*>, val playerTimeLabel: Preferences.Enum<*>, val albumCoverRotation: Preferences.Enum<*>, val lyricsFonts: Preferences.Enum<*>, val showButtonPlayerLyrics: Preferences.Enum<*>, val menuState: MenuState, val videoId: String, val albumId: Boolean) : () -> Unit {
    override fun invoke() {
        // A new wrapper is built on every invoke, with the captured references as they are at that
        // moment.
        menuState.display(
            ComposableLambdaImpl(
                298515496,
                true,
                LyricsLambda22(context, colorPalette, isShowingSynchronizedLyrics, isShowingStatsForNerds, isFullscreen, expandedplayer, fullscreenLyrics, isShowingTranslatedLyrics, isShowingAds, isLyricsButtonRotationEnabled, fullScreenLyricsEnabled, landscapeFullScreenLyricsEnabled, isAnimatedBackgroundEnabled, isQueueLoopEnabled, lyricsJustify, lyricsColor, lyricsBackground, lyricsFontSize, lyricsLineSpacing, playerTimeLabel, albumCoverRotation, lyricsFonts, showButtonPlayerLyrics, menuState, videoId, albumId)
            )
        )
    }
}
