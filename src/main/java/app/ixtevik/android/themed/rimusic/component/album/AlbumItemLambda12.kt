/*
 * Renders one card by calling Vertical or Horizontal on an item holder, using constructor
 * arguments typed as Any and cast per kind. Kinds 0 and 1 expect an AlbumItem, an Album and
 * AlbumItem.Values. Every other kind expects a PlaylistItem, an InnertubePlaylist and
 * PlaylistItem.Values. The remaining arguments are passed through unchanged and in the same order.
 */
package app.ixtevik.android.themed.rimusic.component.album

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.playlist.PlaylistItem
import app.ixtevik.database.models.Album
import me.bradalia.innertube.model.InnertubePlaylist

// kind 0: vertical album, kind 1: horizontal album, else: vertical playlist
class AlbumItemLambda12(
    private val item: Any,
    private val payload: Any,
    private val thumbnailSize: Dp,
    private val values: Any,
    private val controller: NavHostController,
    private val modifier: Modifier,
    private val showDetails: Boolean,
    private val isEnabled: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    changed: Int,
    extraFlags: Int,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The casts run only inside invoke, so a mismatched set of arguments is not caught at
        // construction. It throws ClassCastException on first composition; for example, kind 1
        // with an InnertubePlaylist payload fails.
        when (kind) {
            0 -> (item as AlbumItem).Vertical(
                payload as Album,
                thumbnailSize,
                values as AlbumItem.Values,
                controller,
                modifier,
                showDetails,
                isEnabled,
                onClick,
                onLongClick
            )

            // Uses the same arguments as kind 0; only the layout differs.
            1 -> (item as AlbumItem).Horizontal(
                payload as Album,
                thumbnailSize,
                values as AlbumItem.Values,
                controller,
                modifier,
                showDetails,
                isEnabled,
                onClick,
                onLongClick
            )

            else -> (item as PlaylistItem).Vertical(
                payload as InnertubePlaylist,
                thumbnailSize,
                values as PlaylistItem.Values,
                controller,
                modifier,
                showDetails,
                isEnabled,
                onClick,
                onLongClick
            )
        }
    }
}
