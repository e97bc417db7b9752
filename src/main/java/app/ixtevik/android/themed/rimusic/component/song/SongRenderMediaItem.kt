/*
 * Defers rendering of a media3 MediaItem row. The returned composable lambda holds every argument
 * and passes them, in the same order, to the MediaItem overload of item.Render when it runs in
 * composition.
 */
package app.ixtevik.android.themed.rimusic.component.song

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController
import it.eltavan.rimusic.service.modern.PlayerServiceModern

/**
 * Argument order matters because several parameters share types. onClick and onDismiss are both ()
 * -> Unit, and isHighlighted and isExpanded are both Boolean, so swapping either pair would still
 * compile but change behaviour.
 */
fun SongRenderMediaItem(item: SongItem, mediaItem: MediaItem, context: Context, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback, isHighlighted: Boolean, values: SongItem.Values, modifier: Modifier, controller: NavHostController, isExpanded: Boolean, onClick: () -> Unit, thumbnailOverlay: @Composable BoxScope.() -> Unit, trailingContent: @Composable RowScope.() -> Unit, onDismiss: () -> Unit): @Composable () -> Unit = {
    item.Render(mediaItem, context, binder, feedback, isHighlighted, values, modifier, controller, isExpanded, onClick, thumbnailOverlay, trailingContent, onDismiss)
}
