/*
 * Defers rendering of an Innertube.SongItem row by capturing its arguments in a composable lambda
 * that calls the matching overload of item.Render.
 */
package app.ixtevik.android.themed.rimusic.component.song

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavHostController
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.service.modern.PlayerServiceModern

/**
 * Two types share the name SongItem here. item is this package's SongItem, while songItem is
 * Innertube.SongItem, picked through the import. Confusing the two selects a different type, not
 * just a different value.
 */
fun SongRenderSongItem(item: SongItem, songItem: Innertube.SongItem, context: Context, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback, isHighlighted: Boolean, values: SongItem.Values, modifier: Modifier, controller: NavHostController, isExpanded: Boolean, onClick: () -> Unit, thumbnailOverlay: @Composable BoxScope.() -> Unit, trailingContent: @Composable RowScope.() -> Unit, onDismiss: () -> Unit): @Composable () -> Unit = {
    item.Render(songItem, context, binder, feedback, isHighlighted, values, modifier, controller, isExpanded, onClick, thumbnailOverlay, trailingContent, onDismiss)
}
