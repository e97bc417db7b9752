/*
 * Draws one song of a local search result list by index, as an items lambda that receives a scope
 * and an index. A click plays the whole result list from that song. The other callback opens a
 * menu through the shared MenuState, and the menu's delete action removes the song row from the
 * database.
 */
package it.eltavan.rimusic.ui.screens.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.components.themed.NonQueuedMediaItemMenu
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex

/** A song found by the local search, by index: a click plays the results from it, a long click opens its menu, which can delete it from the library. */
class HomeAlbumHomeAlbumsLambdaInlinedItemsDefaultClosure34x0x0x3x0x10(
    private val songs: List<*>, private val context: Context, private val binder: PlayerServiceModern.Binder,
    private val haptic: HapticFeedback, private val values: SongItem.Values, private val menuState: MenuState,
    private val navController: NavHostController, state: MutableState<*>
) : @Composable (Any?, Int) -> Unit {
    @Composable
    override fun invoke(scope: Any?, index: Int) {
        // The list is untyped, so each entry is cast to Song when used.
        val song = songs[index] as Song
        // onClick converts every result to a media item and starts at this index, so playback
        // continues through the rest of the results.
        SongItem.Render(song, context, binder, haptic, false, values, Modifier, false, null, navController, false, true,
            onClick = { binder.player.forcePlayAtIndex(songs.map { (it as Song).asMediaItem }, index) },
            thumbnailOverlay = {}, trailingContent = {},
            onDismiss = {
                menuState.display {
                    // menuState::hide closes the menu; the delete action calls songTable.delete
                    // directly.
                    NonQueuedMediaItemMenu(navController, menuState::hide, song.asMediaItem, null, null, null, { Database.songTable.delete(song) }, currentComposer, 0, 56)
                }
            })
    }
}
