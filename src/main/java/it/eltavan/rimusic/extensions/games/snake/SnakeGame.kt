/*
 * Runs a Snake game on a 20×20 grid. A coroutine keyed on a restart counter moves the snake one
 * cell every 200 ms in the current direction. The snake grows when its head reaches the food, and
 * the game-over flag is set when it hits a wall or its own body. The snake is a list with the head
 * first, held in remembered state that the canvas redraws from. The arrow buttons change only the
 * direction and refuse a straight reversal.
 */
package it.eltavan.rimusic.extensions.games.snake

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.ui.screens.player.LyricsLambda29
import kotlinx.coroutines.delay

/** The Snake screen: the board, the game-over line with its restart, and the direction buttons. */
@Composable
fun SnakeGame() {
    // Head first; the snake starts one cell long at (5, 5).
    val snake = remember { mutableStateOf(listOf(Cell(5, 5))) }
    val direction = remember { mutableStateOf(Direction.RIGHT) }
    val food = remember { mutableStateOf(generateFood(snake.value)) }
    val isGameOver = remember { mutableStateOf(false) }
    // A restart bumps the counter, which starts the loop again.
    val counter = remember { mutableStateOf(0) }

    // Each new counter value cancels the running loop and starts a fresh one.
    LaunchedEffect(counter.value) {
        // Once game over is set the loop ends, so only a counter change moves the snake again.
        while (!isGameOver.value) {
            delay(200)
            val head = snake.value.first()
            // y grows downward; for example, head (5, 5) moving RIGHT gives (6, 5).
            val next = when (direction.value) {
                Direction.UP -> head.copy(y = head.y - 1)
                Direction.DOWN -> head.copy(y = head.y + 1)
                Direction.LEFT -> head.copy(x = head.x - 1)
                Direction.RIGHT -> head.copy(x = head.x + 1)
            }
            when {
                // Leaving the 0–19 range on either axis, or entering any cell of the current body,
                // ends the game.
                next.x !in 0 until GRID_SIZE || next.y !in 0 until GRID_SIZE || next in snake.value -> isGameOver.value = true
                next == food.value -> {
                    // Prepending without dropping the tail grows the snake by one cell.
                    snake.value = listOf(next) + snake.value
                    // The new food is placed off the grown snake.
                    food.value = generateFood(snake.value)
                }
                else -> snake.value = listOf(next) + snake.value.dropLast(1)
            }
        }
    }

    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Canvas(Modifier.fillMaxWidth().height(400.dp)) {
            // Cell size is the canvas divided by 20 on each axis; a canvas 1080 px wide gives
            // columns 54 px wide.
            val cell = Size(size.width / GRID_SIZE, size.height / GRID_SIZE)
            fun Cell.topLeft() = Offset(x * cell.width, y * cell.height)
            // The food is drawn first, then each snake cell over it in green.
            drawRect(Color.Red, food.value.topLeft(), cell)
            snake.value.forEach { drawRect(Color.Green, it.topLeft(), cell) }
        }
        if (isGameOver.value) {
            Text("Game over", color = Color.White)
            Button(onClick = LyricsLambda29(snake, direction, food, isGameOver, counter)) { Text("Restart") }
        }
        Row {
            // A snake cannot turn back onto itself.
            fun turn(to: Direction, opposite: Direction) = { if (direction.value != opposite) direction.value = to }
            // Left is ignored while the snake moves right; the other three buttons follow the same
            // rule.
            MainActivityLambda14(Icons.Filled.KeyboardArrowLeft, "Left", turn(Direction.LEFT, Direction.RIGHT), 10).invoke(currentComposer, 0)
            MainActivityLambda14(Icons.Filled.KeyboardArrowUp, "Up", turn(Direction.UP, Direction.DOWN), 10).invoke(currentComposer, 0)
            MainActivityLambda14(Icons.Filled.KeyboardArrowDown, "Down", turn(Direction.DOWN, Direction.UP), 10).invoke(currentComposer, 0)
            MainActivityLambda14(Icons.Filled.KeyboardArrowRight, "Right", turn(Direction.RIGHT, Direction.LEFT), 10).invoke(currentComposer, 0)
        }
    }
}
