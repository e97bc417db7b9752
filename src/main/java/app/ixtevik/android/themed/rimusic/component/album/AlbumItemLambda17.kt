/*
 * Composes the horizontal album layout for an Innertube.AlbumItem by passing every stored argument
 * to AlbumItem.Horizontal unchanged. There is no kind switch. It differs from kind 1 of
 * AlbumItemLambda12, which passes a database Album.
 */
package app.ixtevik.android.themed.rimusic.component.album

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import it.eltavan.innertube.Innertube

class AlbumItemLambda17(
    private val item: AlbumItem,
    private val albumItem: Innertube.AlbumItem,
    private val thumbnailSize: Dp,
    private val values: AlbumItem.Values,
    private val controller: NavHostController,
    private val modifier: Modifier,
    private val showDetails: Boolean,
    private val isEnabled: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    extraFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // This call resolves to the Horizontal that accepts Innertube.AlbumItem, with the
        // arguments in the same order as the fields.
        item.Horizontal(
            albumItem,
            thumbnailSize,
            values,
            controller,
            modifier,
            showDetails,
            isEnabled,
            onClick,
            onLongClick
        )
    }
}
