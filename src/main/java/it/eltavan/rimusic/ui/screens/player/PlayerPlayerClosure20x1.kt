package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.service.modern.PlayerServiceModern

/**
 * Swipes on the visualizer: a swipe to the left plays the next song, to the right the previous
 * one, unless [disableSwipe] is on; the last swipe's direction (+1 or -1) goes to [lastSwipe].
 */
@Suppress("UNCHECKED_CAST")
class PlayerPlayerClosure20x1(
    private val binder: PlayerServiceModern.Binder, private val disableSwipe: Preferences.Boolean, action: Preferences.Enum<*>,
    private val lastSwipe: MutableState<*>, classId: Int
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = scope.awaitPointerEventScope {
        while (true) {
            val down = awaitFirstDown()
            val up = waitForUpOrCancellation() ?: continue
            val dx = up.position.x - down.position.x
            if (disableSwipe.value || kotlin.math.abs(dx) < 100f) continue
            (lastSwipe as MutableState<Int>).value = if (dx < 0) 1 else -1
            if (dx < 0) binder.player.seekToNext() else binder.player.seekToPrevious()
        }
    }
}
