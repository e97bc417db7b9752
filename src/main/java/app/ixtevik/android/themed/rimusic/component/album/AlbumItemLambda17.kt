package app.ixtevik.android.themed.rimusic.component.album

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import it.eltavan.innertube.Innertube

class AlbumItemLambda17(
    private val item: AlbumItem,
    private val albumItem: Innertube.AlbumItem,
    private val fraction: Dp,
    private val values: AlbumItem.Values,
    private val controller: NavHostController,
    private val modifier: Modifier,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val onClickA: () -> Unit,
    private val onClickB: () -> Unit,
    extraFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        item.Horizontal(
            albumItem,
            fraction,
            values,
            controller,
            modifier,
            flagA,
            flagB,
            onClickA,
            onClickB
        )
    }
}
