package app.ixtevik.android.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.utils.shimmerEffect
import me.bradalia.component.menu.song.SongItemMenuGridItems

/** Placeholders that stand in for rows and thumbnails while they load. */
object ItemUtils {
    /** A shimmering thumbnail [size] wide. */
    @Composable
    fun ThumbnailPlaceholder(size: Dp, modifier: Modifier?) =
        Box((modifier ?: Modifier).size(size).clip(Dependencies.thumbnailShape()).shimmerEffect())

    /** A row of placeholders drawn by [content]. */
    fun PlaceholderRowItem(modifier: Modifier, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int) =
        Row(modifier, content = content)
}

typealias ItemUtilsLazyRowItemTNCM5MLambdaInlinedItemsDefaultClosure9x0x2 = SongItemMenuGridItems
