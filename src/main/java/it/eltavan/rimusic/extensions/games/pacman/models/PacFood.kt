package it.eltavan.rimusic.extensions.games.pacman.models

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/** One dot on the board: its top left corner and its size (diameter = 50 px × [size]). */
data class FoodModel(val xPos: Float, val yPos: Float, val size: Float)

/** The dots still on the board; bonus dots turn the ghosts around when eaten. */
class PacFood(
    val foodList: SnapshotStateList<FoodModel> = mutableStateListOf(),
    val bonusFoodList: SnapshotStateList<FoodModel> = mutableStateListOf()
)
