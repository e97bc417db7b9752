@file:Suppress("UNCHECKED_CAST")

package it.eltavan.rimusic.ui.components.themed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import it.eltavan.rimusic.Dependencies

// The small widgets of menus and sheets; each takes the composer and its changed flags as compiled
// composables do (Java callers reach them as MenuKt.X).

/** A spinning-arc loading indicator of [size] dp. */
fun Loader(size: Float, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1430712155)
    val color = Dependencies.colorPalette().accent
    Canvas(modifier.size(Dp(size))) { drawArc(color, 0f, 270f, false) }
    composer.endRestartGroup()?.updateScope(LoaderLambda0(size, modifier, changed) as (Composer, Int) -> Unit)
}

/** Shows a "now playing" dot while [mediaId] is the player's current item and it plays. */
fun NowPlayingSongIndicator(mediaId: String, player: ExoPlayer, size: Float, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(-1813513400)
    var current by remember(player) { mutableStateOf(player.currentMediaItem?.mediaId to player.isPlaying) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { current = mediaItem?.mediaId to player.isPlaying }
            override fun onIsPlayingChanged(isPlaying: Boolean) { current = player.currentMediaItem?.mediaId to isPlaying }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    if (current.first == mediaId) {
        Box(Modifier.size(Dp(size)).background(Dependencies.colorPalette().accent, CircleShape)) {
            BasicText(if (current.second) "Now playing" else "Paused")
        }
    }
    composer.endRestartGroup()?.updateScope(NowPlayingLambda0(mediaId, player, size, changed, default, if (current.first == mediaId) 0 else 1) as (Composer, Int) -> Unit)
}

/** A round accent button showing the icon [iconId]. */
fun PrimaryButton(onClick: () -> Unit, iconId: Int, modifier: Modifier, shrink: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(1380263524)
    ActionButton(onClick, iconId, modifier, shrink, Dependencies.colorPalette().accent)
    composer.endRestartGroup()?.updateScope(PrimaryButtonLambda0(onClick, iconId, modifier, shrink, changed, 0) as (Composer, Int) -> Unit)
}

/** The same button on the raised background. */
fun SecondaryButton(onClick: () -> Unit, iconId: Int, modifier: Modifier, shrink: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1095183198)
    ActionButton(onClick, iconId, modifier, shrink, Dependencies.colorPalette().background1)
    composer.endRestartGroup()?.updateScope(PrimaryButtonLambda0(onClick, iconId, modifier, shrink, changed, 1) as (Composer, Int) -> Unit)
}

@Composable
private fun ActionButton(onClick: () -> Unit, iconId: Int, modifier: Modifier, shrink: Boolean, color: androidx.compose.ui.graphics.Color) {
    Box(modifier.clickable(onClick = onClick).background(color, CircleShape).padding(if (shrink) 8.dp else 16.dp)) {
        Icon(painterResource(iconId), null, Modifier.size(20.dp), Dependencies.colorPalette().text)
    }
}

/**
 * One row of a menu: icon, text and, when [onSecondaryClick] or [secondaryText] is given, a
 * second line that runs [onSecondaryClick]. Bit n of [default] set means parameter n keeps its
 * default: [secondaryText] and [onSecondaryClick] none, [enabled] true, no [trailingContent].
 */
fun MenuEntry(iconId: Int, text: String, onClick: Function0<*>, onSecondaryClick: Function0<*>?, secondaryText: String?,
              enabled: Boolean, trailingContent: (@Composable () -> Unit)?, composer: Composer, changed: Int, default: Int) {
    fun given(bit: Int) = default and (1 shl bit) == 0
    val isEnabled = if (given(5)) enabled else true
    val onSecondary = if (given(3)) onSecondaryClick else null
    val secondary = if (given(4)) secondaryText else null
    Row(Modifier.clickable(isEnabled) { onClick() }.padding(horizontal = 24.dp, vertical = 12.dp)) {
        Icon(painterResource(iconId), null, Modifier.size(15.dp), Dependencies.colorPalette().text)
        Column {
            BasicText(text)
            if (!secondary.isNullOrEmpty()) BasicText(secondary, if (onSecondary != null) Modifier.clickable { onSecondary() } else Modifier)
        }
        if (given(6)) trailingContent?.invoke()
    }
}

/** A menu's header: [content] and, beside it, [actions]. */
fun Header(modifier: Modifier, content: @Composable () -> Unit, actions: @Composable () -> Unit, composer: Composer, changed: Int) {
    Row(modifier) {
        content()
        actions()
    }
}

/** Shows [content] for [state]; a new state replaces the old one's content. */
fun CrossfadeContainer(state: Any?, modifier: Modifier, content: @Composable () -> Unit, composer: Composer, changed: Int) {
    composer.startMovableGroup(-1043120823, state)
    Box(modifier) { content() }
    composer.endMovableGroup()
}
