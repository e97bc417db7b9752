/*
 * Renders one song row of a fixed list, picked by index, as a lazy-list item. It skips the row
 * when the title doesn't match the search. Otherwise it draws a song row whose click replaces the
 * player queue with the whole list, starting at that index.
 */
package it.eltavan.rimusic.ui.screens.podcast

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.component.Search
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex

/** An on-device song row, by index; a click plays the list from it, a long click runs [onLongClick]. */
class PodcastPodcastLambdaInlinedItemsIndexedDefaultClosure25x0x5x3(
    private val songs: List<*>, private val binder: PlayerServiceModern.Binder, private val context: Context,
    private val haptic: HapticFeedback, private val values: SongItem.Values, private val selector: ItemSelector,
    private val navController: NavHostController, private val search: Search, private val onLongClick: Function0<*>,
    all: List<*>, state: MutableState<*>
) : @Composable (Any?, Int) -> Unit {
    @Composable
    override fun invoke(scope: Any?, index: Int) {
        // Every element of songs must be a Song, or this cast throws.
        val song = songs[index] as Song
        // Hidden rows still count in the index, so index stays a position in the full list rather
        // than in the matching rows.
        if (!search.matches(song.title)) return
        // The click queue is built from all songs, matching or not, and onLongClick runs through
        // the dismiss callback.
        SongItem.Render(song, context, binder, haptic, false, values, Modifier, true, selector, navController, false, true,
            onClick = { binder.player.forcePlayAtIndex(songs.map { (it as Song).asMediaItem }, index) },
            thumbnailOverlay = {}, trailingContent = {}, onDismiss = { onLongClick() })
    }
}
