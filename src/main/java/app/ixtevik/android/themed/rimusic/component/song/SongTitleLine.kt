/*
 * Returns a composable lambda that draws the given text as a title through item.Title.
 */
package app.ixtevik.android.themed.rimusic.component.song

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun SongTitleLine(item: SongItem, text: String, values: SongItem.Values, modifier: Modifier): @Composable () -> Unit = {
    item.Title(text, values, modifier)
}
