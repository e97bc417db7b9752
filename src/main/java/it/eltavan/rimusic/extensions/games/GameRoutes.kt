/*
 * Adds the two game screens to a navigation graph under fixed routes.
 */
package it.eltavan.rimusic.extensions.games

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import it.eltavan.rimusic.extensions.games.pacman.Pacman
import it.eltavan.rimusic.extensions.games.snake.SnakeGame

/** The games' routes, for the app's NavHost. */
fun NavGraphBuilder.gameRoutes() {
    // The "pacman" route takes no argument; the screen builds its own state.
    composable("pacman") { Pacman() }
    composable("snake") { SnakeGame() }
}
