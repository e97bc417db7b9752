/*
 * Checks the Pacman game's drawing and its screen. frame() draws one board state onto a
 * CanvasDrawScope of 1080 × 2000 px at density 2 and returns the recorded draw calls. It calls a
 * draw function with the game model, its stats, food and enemy model, the resources and a chomp
 * animation state. The model's board size is set to the canvas size, so drawn positions match the
 * model's. The screen test runs the Pacman composable in a plain activity and follows a round by
 * the looper's clock until the ghosts end it.
 */
package it.eltavan.rimusic.extensions.games.pacman

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda11`
import it.eltavan.rimusic.extensions.games.pacman.ui.theme.PacmanMazeColor
import android.os.Looper
import java.time.Duration
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PacmanBoardTest {
    /**
     * The board size equals frame()'s canvas, so positions in the model and in the drawing agree.
     */
    private val game = GameViewModel().apply { setBoardSize(1080f, 2000f) }

    /** One frame of the board, as the Pacman screen's canvas draws it, on a 1080 x 2000 px canvas. */
    @Suppress("UNCHECKED_CAST")
    private fun frame(): List<String> = CanvasDrawScope(Size(1080f, 2000f), 2f).also {
        // The chomp animation state spans 300° to 360°; the drawn mouth sweeps 300° in the later
        // checks.
        val chomp = InfiniteTransition("chomp").TransitionAnimationState(300f, 360f, Float.VectorConverter, tween())
        (`NavHostKt$$ExternalSyntheticLambda11`(game, game.gameStatsModel, Animatable(0.5f), game.pacFood,
            RuntimeEnvironment.getApplication().resources, game.enemyMovementModel, chomp) as DrawScope.() -> Unit)(it)
    }.drawCalls

    @Test
    fun drawsTheCharacterDotsGhostsAndMaze() {
        // Before the round starts, the character is a half disc at its start point, (450, 1845).
        assertTrue(frame().first().contains("sweepAngle=180.0, useCenter=true, topLeft=${Offset(450f, 1845f)}"))

        // Starts the round, so the dots, ghosts and an open mouth appear.
        game.startStop()
        val calls = frame()
        // 9 × 11 dots and 4 bonus dots after the character; the mouth chomps from 300°.
        assertEquals(1 + 99 + 4, calls.count { it.startsWith("drawArc") })
        // A 300° sweep leaves a 60° mouth; starting at 30° = (360 − 300) / 2 centres the mouth on
        // 0°, facing right.
        assertTrue(calls.first().contains("startAngle=30.0, sweepAngle=300.0"))
        // The two ghosts are drawn as images side by side at the top, at x 440 and 540.
        assertEquals(listOf(Offset(440f, 50f), Offset(540f, 50f)).map { "topLeft=$it" },
            calls.filter { it.startsWith("drawImage") }.map { Regex("topLeft=[^,]*, [^,]*\\)").find(it)!!.value })
        val maze = calls.filter { it.startsWith("drawPath") }
        // The maze is one outline stroked 12 px wide, then one filled path, both in the maze
        // colour.
        assertEquals(2, maze.size)
        assertTrue(maze.all { "color=$PacmanMazeColor" in it })
        assertTrue("style=Stroke(width=12.0)" in maze[0] && "style=Fill" in maze[1])

        // Turning left for one tick moves the character from x 450 to 442, 8 px, and turns the
        // mouth to 210° = 180 + 30.
        game.turn(-1, 0)
        game.tick()
        assertTrue(frame().first().contains("startAngle=210.0, sweepAngle=300.0, useCenter=true, topLeft=${Offset(442f, 1845f)}"))
    }

    @Test
    fun theScreenStartsAndStopsTheRound() {
        // A plain ComponentActivity hosts Pacman on its own, outside the app.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Pacman() }
        val screen = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).composition.root
        screen.click("Start")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.find("Stop") != null && screen.find("Start") == null)
        // Walks the tree one level at a time until a level is empty, and takes the first Canvas
        // node.
        val canvas = generateSequence(listOf(screen)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten().first { it.kind == "Canvas" }
        // The board fills the screen: the character starts at its foot, in the middle.
        assertTrue(canvas.drawCalls.first().contains("topLeft=${Offset(canvas.width / 2 - 90, canvas.height - 155)}"))
        // Two images, one for each ghost.
        assertEquals(2, canvas.drawCalls.count { it.startsWith("drawImage") })
        // The ghosts start at the top: the round runs until they catch the character, and says so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(screen.find("Stop") != null && screen.find("Game over") == null)
        // Five more seconds let the ghosts catch the character; the round stops, Start returns and
        // Game over shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(screen.find("Start") != null && screen.find("Game over") != null)
    }
}
