/*
 * Returns a composable lambda that draws item.Placeholder at the given size once it runs in
 * composition.
 */
package app.ixtevik.android.themed.rimusic.component.song

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

fun SongPlaceholderWrapper(item: SongItem, size: DpSize, modifier: Modifier): @Composable () -> Unit = {
    item.Placeholder(size, modifier)
}
