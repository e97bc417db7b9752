package it.eltavan.rimusic.extensions.games.pacman.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether a round runs, whether the ghosts flee, and how far the character moved from its start. */
class GameStatsModel(
    val isGameStarted: MutableState<Boolean> = mutableStateOf(false),
    val isReverseMode: MutableState<Boolean> = mutableStateOf(false),
    val CharacterXOffset: MutableState<Float> = mutableStateOf(0f),
    val CharacterYOffset: MutableState<Float> = mutableStateOf(0f)
)
