/*
 * Returns a composable lambda that, once run inside composition, hands the id, three badge flags,
 * values and modifier unchanged to item.Badges.
 */
package app.ixtevik.android.themed.rimusic.component.song

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun SongBadgesWrapper(item: SongItem, id: String, isDownloaded: Boolean, isLiked: Boolean, isExplicit: Boolean, values: SongItem.Values, modifier: Modifier): @Composable () -> Unit = {
    item.Badges(id, isDownloaded, isLiked, isExplicit, values, modifier)
}
