/*
 * Wraps the database Song overload of item.Render in a deferred composable lambda. Unlike the
 * other render wrappers, it also carries selection support through isSelectable and an
 * ItemSelector, plus an isEnabled flag. All of these are forwarded unchanged.
 */
package app.ixtevik.android.themed.rimusic.component.song

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.service.modern.PlayerServiceModern

/**
 * isHighlighted, isSelectable, isExpanded and isEnabled are all Boolean and passed by position.
 * Reordering them here would compile but swap their meaning in Render.
 */
fun SongRenderSong(item: SongItem, song: Song, context: Context, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback, isHighlighted: Boolean, values: SongItem.Values, modifier: Modifier, isSelectable: Boolean, selector: ItemSelector, controller: NavHostController, isExpanded: Boolean, isEnabled: Boolean, onClick: () -> Unit, thumbnailOverlay: @Composable BoxScope.() -> Unit, trailingContent: @Composable RowScope.() -> Unit, onDismiss: () -> Unit): @Composable () -> Unit = {
    item.Render(song, context, binder, feedback, isHighlighted, values, modifier, isSelectable, selector, controller, isExpanded, isEnabled, onClick, thumbnailOverlay, trailingContent, onDismiss)
}
