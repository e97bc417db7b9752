/*
 * Named colors for the Pacman screen's maze and pieces.
 */
package it.eltavan.rimusic.extensions.games.pacman.ui.theme

import androidx.compose.ui.graphics.Color

val PacmanMazeColor = Color(0xFF1E3FD8)
val PacmanOrange = Color(0xFFFFA500)
val PacmanWhite = Color(0xFFFFFFFF)
