/*
 * Opens the Snake game from the app's settings menus, waits for the game to end by itself, then
 * restarts it. The test checks that the end screen clears on restart and that the new game also
 * runs to its end.
 */
package it.eltavan.rimusic.extensions.games.snake

import it.eltavan.rimusic.idleUntil
import it.eltavan.rimusic.screen
import it.eltavan.rimusic.startMainActivity
import it.eltavan.rimusic.step
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SnakeTest {
    @Test
    fun restartAfterGameOverPlaysAgain() {
        val activity = startMainActivity().get()
        listOf("click:Settings", "click:Other", "click:Snake").forEach(activity::step)
        // From (5, 5) heading right the snake meets the wall after 15 moves of 200 ms.
        idleUntil(4000) { activity.screen.find("Game over") != null }
        // The absence check comes right after this step, so it holds only if Restart takes down
        // the end screen at once.
        activity.step("click:Restart")
        assertNull(activity.screen.find("Game over"))
        // The second game starts from the same place, so it needs the same 3000 ms, inside the
        // 4000 ms limit.
        idleUntil(4000) { activity.screen.find("Game over") != null }
        assertNotNull("the restarted game runs on to its end", activity.screen.find("Game over"))
    }
}
