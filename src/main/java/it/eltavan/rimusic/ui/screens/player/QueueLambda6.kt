/*
 * Turns a selection into media items when given a PlaylistPreview, which is only type-checked
 * here. For classId 0, the selected songs, or all songs in state when the selection is empty, are
 * mapped through asMediaItem; any other classId delegates to getMediaItems.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.MutableState

import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.database.models.PlaylistPreview
import app.ixtevik.database.models.Song

import it.eltavan.rimusic.ui.screens.localplaylist.LocalPlaylistSongsKt
import it.eltavan.rimusic.utils.asMediaItem

class QueueLambda6(
    val selector: ItemSelector,
    val state: MutableState<*>,
    val classId: Int
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        item as PlaylistPreview
        when (classId) {
            0 -> {
                // Falls back to every song when nothing is selected
                var songs: List<*> = selector
                if (selector.isEmpty()) {
                    songs = state.value as List<*>
                }
                // Every element must be a Song, or the cast throws.
                return songs.map { (it as Song).asMediaItem }
            }
            else -> return LocalPlaylistSongsKt.getMediaItems(selector, state)
        }
    }
}
