/*
 * Renders a row of either the queue or a built-in playlist from one shared set of fields. The two
 * public constructors fill the private one, and the player field tells the forms apart: it is set
 * for the queue and null for playlists. invoke branches on it and casts the item at the index to
 * Timeline.Window or Song, so each list must hold only that type.
 */
package it.eltavan.rimusic.ui.screens.player

import android.content.Context
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.component.Search
import app.ixtevik.android.themed.rimusic.component.playlist.PositionLock
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongRenderMediaItem
import app.ixtevik.android.themed.rimusic.component.tab.Sort
import app.ixtevik.database.models.Song
import it.eltavan.compose.reordering.ReorderingState
import it.eltavan.rimusic.enums.BuiltInPlaylist
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex

/**
 * One row of a song list, by index. Queue rows (first constructor) show a window of the queue: a
 * click plays it, or picks it while the selector is active; a long click puts its index in the
 * menu state (the queue's menu moves rows through the reordering state, while the lock allows). Built-in playlist rows (second) show a song: a click plays the list from it.
 * Rows the search doesn't match are left out.
 */
@Suppress("UNCHECKED_CAST")
class QueueQueueLambdaInlinedItemsIndexedDefaultClosure2x23x1x0x3 private constructor(
    private val items: List<*>, private val binder: PlayerServiceModern.Binder, private val context: Context,
    private val haptic: HapticFeedback, private val values: SongItem.Values, private val selector: ItemSelector,
    private val navController: NavHostController, private val search: Search, private val state: MutableState<*>,
    private val player: ExoPlayer?
) : @Composable (Any?, Int) -> Unit {
    /**
     * Queue form: menuIndex becomes the shared state that long clicks write.
     */
    constructor(
        queue: List<*>, reorderingState: ReorderingState, lock: PositionLock, binder: PlayerServiceModern.Binder, context: Context,
        player: ExoPlayer, indication: IndicationNodeFactory, haptic: HapticFeedback, values: SongItem.Values, selector: ItemSelector,
        navController: NavHostController, search: Search, menuIndex: MutableState<*>
    ) : this(queue, binder, context, haptic, values, selector, navController, search, menuIndex, player)

    /**
     * Playlist form: the null player sends every row to songRow.
     */
    constructor(
        songs: List<*>, binder: PlayerServiceModern.Binder, playlist: BuiltInPlaylist, context: Context, haptic: HapticFeedback,
        values: SongItem.Values, selector: ItemSelector, navController: NavHostController, search: Search, onDismiss: Function0<*>,
        all: List<*>, state: MutableState<*>, sort: Sort
    ) : this(songs, binder, context, haptic, values, selector, navController, search, state, null)

    @Composable
    override fun invoke(scope: Any?, index: Int) {
        val player = player ?: return songRow(items[index] as Song, index)
        val item = (items[index] as Timeline.Window).mediaItem
        // A null title is still handed to the search, which decides whether it matches.
        if (!search.matches(item.mediaMetadata.title?.toString())) return
        // The row is highlighted when its index is the player's current one. A long click stores
        // the index in state, where the queue's menu reads it.
        SongRenderMediaItem(
            SongItem, item, context, binder, haptic, index == player.currentMediaItemIndex, values, Modifier, navController, false,
            {
                // Outside selection, the click starts this window from its default position and
                // plays it. During selection, the click toggles the item in the selector.
                if (!selector.isActive()) player.seekToDefaultPosition(index).also { player.play() }
                else if (item in selector) selector.remove(item) else selector.add(item)
            },
            {}, {}, { (state as MutableState<Int?>).value = index }
        )()
    }

    @Composable
    private fun songRow(song: Song, index: Int) {
        if (!search.matches(song.title)) return
        // The click rebuilds media items from the whole list, not only the rows the search shows,
        // so index still points at this song. With 10 songs and row 6 clicked, playback starts at
        // the seventh of all ten.
        SongItem.Render(song, context, binder, haptic, false, values, Modifier, true, selector, navController, false, true,
            onClick = { binder.player.forcePlayAtIndex(items.map { (it as Song).asMediaItem }, index) },
            thumbnailOverlay = {}, trailingContent = {}, onDismiss = {})
    }
}
