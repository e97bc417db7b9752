/*
 * Polls the pager's settled page and seeks the player to a newly settled page, tying swipes on the
 * thumbnail pager to the queue position.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.pager.PagerState
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Follows the thumbnail pager: a page the user settles on starts playing that queue item. */
class PlayerPlayerClosure25x1x1x1(private val pagerState: PagerState, private val binder: PlayerServiceModern.Binder, classId: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starting from the current settled page keeps the first pass from seeking.
        var settled = pagerState.settledPage
        while (scope.isActive) {
            val page = pagerState.settledPage
            // Seeks only on a change the player hasn't already made: if the player moved to item 4
            // and the pager followed, settledPage 4 equals currentMediaItemIndex and nothing
            // happens.
            if (page != settled && page != binder.player.currentMediaItemIndex) binder.player.seekToDefaultPosition(page)
            settled = page
            // Checked every 100 ms until the scope is cancelled.
            delay(100)
        }
    }
}
