/*
 * Packs an InnertubeSong and everything needed to show it into a deferred composable lambda that
 * calls the matching overload of item.Render. Calling this function draws nothing by itself. The
 * arguments are captured and used only when the returned lambda runs within composition.
 */
package app.ixtevik.android.themed.rimusic.component.song

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavHostController
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import me.bradalia.innertube.model.InnertubeSong

/**
 * binder is nullable and is forwarded as is. Unlike the MediaItem, Song, SongItem and VideoItem
 * wrappers, this one takes no onClick parameter.
 */
fun SongRenderInnertubeSong(item: SongItem, song: InnertubeSong, context: Context, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback, isHighlighted: Boolean, values: SongItem.Values, modifier: Modifier, controller: NavHostController, isExpanded: Boolean, thumbnailOverlay: @Composable BoxScope.() -> Unit, trailingContent: @Composable RowScope.() -> Unit, onDismiss: () -> Unit): @Composable () -> Unit = {
    item.Render(song, context, binder, feedback, isHighlighted, values, modifier, controller, isExpanded, thumbnailOverlay, trailingContent, onDismiss)
}
