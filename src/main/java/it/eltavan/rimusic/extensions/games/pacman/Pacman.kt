/*
 * Shows a Pacman round: one remembered GameViewModel gets the board size in px from the layout
 * constraints and is stepped by tick about every 16 ms while its started flag is true. The arrow
 * buttons call turn, the button at the foot calls startStop, and the canvas's draw block is handed
 * the view model's state models plus the two mouth animations.
 */
package it.eltavan.rimusic.extensions.games.pacman

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda11`
import it.eltavan.rimusic.MainActivityLambda11
import it.eltavan.rimusic.MainActivityLambda14
import kotlinx.coroutines.delay

/** The Pacman screen: the board fills the screen, the controls sit at its foot. */
@Composable
fun Pacman() {
    // remember keeps this view model across recompositions, but not after the screen leaves
    // composition.
    val viewModel = remember { GameViewModel() }
    val stats = viewModel.gameStatsModel
    val resources = LocalContext.current.resources
    // Before the round the mouth opens once to 300°; while it runs it chomps between 300° and 360°.
    val mouth = remember { Animatable(0f) }
    // Keyed on Unit, so it runs once; the target 300/360 ≈ 0.83 is a fraction of a full turn,
    // reached in 500 ms.
    LaunchedEffect(Unit) { mouth.animateTo(300f / 360f, tween(500)) }
    // Sweeps from 300 to 360 in 250 ms and back, so one chomp takes 500 ms.
    val chomp = rememberInfiniteTransition().animateFloat(300f, 360f, infiniteRepeatable(tween(250), RepeatMode.Reverse))
    // Keyed on the started flag, so each start launches a new loop; a stop, or the end of a round,
    // cancels it.
    LaunchedEffect(stats.isGameStarted.value) {
        while (stats.isGameStarted.value) {
            delay(16)
            viewModel.tick()
        }
    }

    BoxWithConstraints(Modifier.fillMaxSize().background(Color.Black)) {
        // Runs on layout, before any press can build a board; for example, a width of 1080 gives
        // dot columns at x = 100 to 900.
        viewModel.setBoardSize(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
        @Suppress("UNCHECKED_CAST")
        Canvas(Modifier.fillMaxSize(), `NavHostKt$$ExternalSyntheticLambda11`(
            viewModel, stats, mouth, viewModel.pacFood, resources, viewModel.enemyMovementModel,
            chomp as InfiniteTransition.TransitionAnimationState<*, *>
        ) as DrawScope.() -> Unit)

        // result stays null until a round ends, so no text shows before then.
        Row(Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp)) {
            viewModel.result?.let { Text(it, color = Color.White) }
            // Left gives dx −1, which also turns the mouth to 210°.
            MainActivityLambda14(Icons.Filled.KeyboardArrowLeft, "Left", { viewModel.turn(-1, 0) }, 10).invoke(currentComposer, 0)
            MainActivityLambda14(Icons.Filled.KeyboardArrowUp, "Up", { viewModel.turn(0, -1) }, 10).invoke(currentComposer, 0)
            MainActivityLambda14(Icons.Filled.KeyboardArrowDown, "Down", { viewModel.turn(0, 1) }, 10).invoke(currentComposer, 0)
            MainActivityLambda14(Icons.Filled.KeyboardArrowRight, "Right", { viewModel.turn(1, 0) }, 10).invoke(currentComposer, 0)
            Button(onClick = viewModel::startStop) {
                MainActivityLambda11(16, stats).invoke(this, currentComposer, 0)
            }
        }
    }
}
