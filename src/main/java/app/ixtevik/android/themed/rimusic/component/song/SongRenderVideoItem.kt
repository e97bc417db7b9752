/*
 * Defers rendering of an Innertube.VideoItem row. Unlike the other render wrappers, it takes an
 * explicit thumbnailSize and needs no context, binder, controller or thumbnail overlay.
 */
package app.ixtevik.android.themed.rimusic.component.song

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.DpSize
import it.eltavan.innertube.Innertube

/**
 * All arguments are passed positionally to item.Render in the order they are declared here.
 */
fun SongRenderVideoItem(item: SongItem, videoItem: Innertube.VideoItem, feedback: HapticFeedback, isHighlighted: Boolean, values: SongItem.Values, thumbnailSize: DpSize, modifier: Modifier, isExpanded: Boolean, onClick: () -> Unit, trailingContent: @Composable RowScope.() -> Unit, onDismiss: () -> Unit): @Composable () -> Unit = {
    item.Render(videoItem, feedback, isHighlighted, values, thumbnailSize, modifier, isExpanded, onClick, trailingContent, onDismiss)
}
