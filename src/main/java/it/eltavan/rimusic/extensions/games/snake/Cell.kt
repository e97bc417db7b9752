package it.eltavan.rimusic.extensions.games.snake

import kotlin.random.Random

/** The board is GRID_SIZE × GRID_SIZE cells. */
const val GRID_SIZE = 20

/** A board cell; (0, 0) is the top left one. */
data class Cell(val x: Int, val y: Int)

enum class Direction { UP, DOWN, LEFT, RIGHT }

/** A random cell the snake does not cover. */
fun generateFood(snake: List<Cell>): Cell =
    generateSequence { Cell(Random.nextInt(GRID_SIZE), Random.nextInt(GRID_SIZE)) }.first { it !in snake }
