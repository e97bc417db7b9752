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
    private val fraction: Dp,
    private val values: Any,
    private val controller: NavHostController,
    private val modifier: Modifier,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val onClickA: () -> Unit,
    private val onClickB: () -> Unit,
    changed: Int,
    extraFlags: Int,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> (item as AlbumItem).Vertical(
                payload as Album,
                fraction,
                values as AlbumItem.Values,
                controller,
                modifier,
                flagA,
                flagB,
                onClickA,
                onClickB
            )

            1 -> (item as AlbumItem).Horizontal(
                payload as Album,
                fraction,
                values as AlbumItem.Values,
                controller,
                modifier,
                flagA,
                flagB,
                onClickA,
                onClickB
            )

            else -> (item as PlaylistItem).Vertical(
                payload as InnertubePlaylist,
                fraction,
                values as PlaylistItem.Values,
                controller,
                modifier,
                flagA,
                flagB,
                onClickA,
                onClickB
            )
        }
    }
}
