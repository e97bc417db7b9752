/*
 * Renders the given search result song through SongRenderSongItem and connects its actions to the
 * player and the menu state.
 */
package it.eltavan.rimusic

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongRenderSongItem
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.screens.showSongMenu
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex

/** The recommended song of the search suggestions as a list row; a click plays it, a long click opens its menu. */
class MainActivityLambda8(private val song: Innertube.SongItem, private val context: Context, private val binder: PlayerServiceModern.Binder?,
                          private val hapticFeedback: HapticFeedback, private val values: SongItem.Values, private val menuState: MenuState,
                          private val navController: NavHostController, private val state: MutableState<*>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The click plays a one-item list made from song.asMediaItem, starting at index 0; it does
     * nothing while binder or its player is null. The long click calls showSongMenu for this song
     * with the nav controller. The two empty lambdas leave those actions without effect. The
     * trailing call invokes what SongRenderSongItem returns.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        SongRenderSongItem(SongItem, song, context, binder, hapticFeedback, false, values, Modifier, navController, false,
            { binder?.player?.forcePlayAtIndex(listOf(song.asMediaItem), 0) }, {}, {}, { menuState.showSongMenu(navController, song) })()
}
