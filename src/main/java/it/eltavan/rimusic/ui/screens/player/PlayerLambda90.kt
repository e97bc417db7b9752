package it.eltavan.rimusic.ui.screens.player

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.screens.settings.UiSettingsLambda14
import coil3.compose.AsyncImage
import it.eltavan.rimusic.enums.PlayerThumbnailSize
import it.eltavan.rimusic.enums.ThumbnailType
import it.eltavan.rimusic.service.modern.PlayerServiceModern

/**
 * One page of the player's thumbnail pager: the artwork of the queue's item at that page, inset
 * by the thumbnail size and clipped to the cover corners setting. With [scaleEffect] on, pages shrink as they leave the centre
 * (PlayerLambda77); with [toggleLyricsOnClick] on, a click shows or hides the lyrics ([showLyrics]).
 */
@Suppress("UNCHECKED_CAST")
class PlayerLambda90(
    binder: PlayerServiceModern.Binder, private val pagerState: PagerState, private val showLyrics: MutableState<*>,
    private val toggleLyricsOnClick: Preferences.Boolean, showVisualizer: MutableState<Boolean>, pagerSyncState: MutableState<*>,
    private val player: ExoPlayer, private val thumbnailSize: Preferences.Enum<PlayerThumbnailSize>,
    thumbnailType: Preferences.Enum<ThumbnailType>, private val scaleEffect: Preferences.Boolean, mode: Preferences.Enum<*>,
    fade: Preferences.Float, style: Preferences.Enum<*>, value: State<*>
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        if (page >= player.mediaItemCount) return
        val item = player.getMediaItemAt(page)
        val appear = remember { Animatable(1f) }
        Box(Modifier.padding(thumbnailSize.value.size.dp).clip(UiSettingsLambda14(Preferences.THUMBNAIL_CORNER_RADIUS, 0)() as Shape)
            .conditional(scaleEffect.value, PlayerLambda77(0.85f, 1f, page, 0, appear, pagerState, showLyrics, scaleEffect))
            .clickable { if (toggleLyricsOnClick.value) (showLyrics as MutableState<Boolean>).value = !showLyrics.value }) {
            AsyncImage(item.mediaMetadata.artworkUri?.toString(), item.mediaMetadata.title?.toString())
        }
    }
}
