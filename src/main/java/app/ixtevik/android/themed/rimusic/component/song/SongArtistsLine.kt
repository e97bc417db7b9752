/*
 * Captures its arguments in a composable lambda that, when invoked, draws the artists line through
 * item.Artists.
 */
package app.ixtevik.android.themed.rimusic.component.song

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun SongArtistsLine(item: SongItem, text: String, values: SongItem.Values, modifier: Modifier): @Composable () -> Unit = {
    item.Artists(text, values, modifier)
}
