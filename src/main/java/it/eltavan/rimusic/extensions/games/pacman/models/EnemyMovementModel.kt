package it.eltavan.rimusic.extensions.games.pacman.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/** Where each ghost's image is drawn (its top left corner). */
class EnemyMovementModel(
    val redEnemyMovement: MutableState<Offset> = mutableStateOf(Offset.Zero),
    val orangeEnemyMovement: MutableState<Offset> = mutableStateOf(Offset.Zero)
)
