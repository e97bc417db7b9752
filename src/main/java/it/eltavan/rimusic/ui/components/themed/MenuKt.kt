package it.eltavan.rimusic.ui.components.themed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import it.eltavan.rimusic.utils.observe

/**
 * The menu widgets, in the compiled form their restart lambdas call (composer and changed flags
 * last; `default` marks the parameters left at their defaults).
 */
@Suppress("UNCHECKED_CAST")
object MenuKt {
    /** A loading indicator: a quarter arc. */
    @JvmStatic
    @JvmName("Loader__orJrPs")
    fun Loader(size: Dp, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1110438498)
        Canvas(modifier.size(size)) { drawArc(Color.Gray, 0f, 90f, false) }
        composer.endRestartGroup()?.updateScope(LoaderLambda0(size.value, modifier, changed) as (Composer, Int) -> Unit)
    }

    /** Three bars when [mediaId] is the player's current item, nothing otherwise. */
    @JvmStatic
    @JvmName("NowPlayingSongIndicator_6a0pyJM")
    fun NowPlayingSongIndicator(mediaId: String, player: ExoPlayer?, size: Dp, composer: Composer, changed: Int, default: Int) {
        composer.startRestartGroup(-2090404106)
        val size = if (default and 4 != 0) 18.dp else size
        if (player?.observe()?.currentMediaItem?.mediaId == mediaId)
            Canvas(Modifier.size(size)) { repeat(3) { drawRect(Color.Gray, topLeft = androidx.compose.ui.geometry.Offset(it * this.size.width / 3, 0f)) } }
        composer.endRestartGroup()?.updateScope(NowPlayingLambda0(mediaId, player, size.value, changed, default, 0) as (Composer, Int) -> Unit)
    }

    /** A button showing the icon [iconId]; [shrink] makes it smaller. */
    @JvmStatic
    fun PrimaryButton(onClick: () -> Unit, iconId: Int, modifier: Modifier, shrink: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(1487318745)
        Icon(painterResource(iconId), null, modifier.clickable(onClick = onClick).padding(if (shrink) 8.dp else 16.dp))
        composer.endRestartGroup()?.updateScope(PrimaryButtonLambda0(onClick, iconId, modifier, shrink, changed, 0) as (Composer, Int) -> Unit)
    }

    /** The same button, lower in the hierarchy of a screen. */
    @JvmStatic
    fun SecondaryButton(onClick: () -> Unit, iconId: Int, modifier: Modifier, shrink: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1604203191)
        Icon(painterResource(iconId), null, modifier.clickable(onClick = onClick).padding(if (shrink) 4.dp else 8.dp))
        composer.endRestartGroup()?.updateScope(PrimaryButtonLambda0(onClick, iconId, modifier, shrink, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * One menu entry: icon and text, clicking runs [onClick]. A [secondaryText] shows under the
     * text; with [onSecondaryClick] it is a click of its own. [trailingContent] ends the row.
     */
    @JvmStatic
    fun MenuEntry(icon: Int, text: String, onClick: Function0<*>, onSecondaryClick: Function0<*>?, secondaryText: String?, enabled: Boolean,
                  trailingContent: (@Composable () -> Unit)?, composer: Composer, changed: Int, default: Int) {
        composer.startReplaceGroup(-1394211349)
        val isEnabled = default and 32 != 0 || enabled
        Row(Modifier.clickable(isEnabled) { onClick() }.padding(horizontal = 24.dp, vertical = 16.dp)) {
            Icon(painterResource(icon), null, Modifier.size(15.dp))
            Column(Modifier.padding(start = 24.dp)) {
                Text(text)
                if (!secondaryText.isNullOrEmpty())
                    Text(secondaryText, if (onSecondaryClick != null) Modifier.clickable { onSecondaryClick() } else Modifier)
            }
            trailingContent?.invoke()
        }
        composer.endReplaceGroup()
    }

    @JvmStatic
    fun NonQueuedMediaItemMenu(navController: NavHostController, onDismiss: Function0<*>, mediaItem: androidx.media3.common.MediaItem,
                               modifier: Modifier?, onRemoveFromPlaylist: (() -> Unit)?, onHideFromDatabase: (() -> Unit)?,
                               onDeleteFromDatabase: (() -> Unit)?, composer: Composer, changed: Int, default: Int) =
        it.eltavan.rimusic.ui.components.themed.NonQueuedMediaItemMenu(navController, onDismiss, mediaItem, modifier,
            onRemoveFromPlaylist, onHideFromDatabase, onDeleteFromDatabase, composer, changed, default)
}
