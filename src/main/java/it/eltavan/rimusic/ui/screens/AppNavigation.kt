/*
 * Builds the app's navigation host inside a full-size column on the palette's background0. The
 * passed content slot is drawn above the host when the player position preference is Top.
 * Otherwise each screen gets a wrapped slot that draws it only when the position is Bottom. Home
 * is registered here as the start destination, then screenRoutes and gameRoutes add theirs to the
 * same graph.
 */
package it.eltavan.rimusic.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.MainActivityLambda11
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.enums.HomeScreenTabs
import it.eltavan.rimusic.enums.PlayerPosition
import it.eltavan.rimusic.extensions.games.gameRoutes
import it.eltavan.rimusic.enums.NavRoutes

/**
 * The app's screens on the app's background, each one a route; home, on [homeScreenTab], comes
 * first. [content] is shown above the screens or below every screen, as PLAYER_POSITION says.
 */
@Composable
fun AppNavigation(navController: NavHostController, homeScreenTab: HomeScreenTabs, content: ComposableLambdaImpl) {
    // Read on each composition: content shows here only for Top, and inside the screens' slot only
    // for Bottom.
    val onTop = Preferences.PLAYER_POSITION.value == PlayerPosition.Top
    // Remembered per content, so screens keep one slot object across recompositions; the
    // preference is checked again inside the lambda each time a screen draws it.
    val below = remember(content) { ComposableLambdaImpl({ if (Preferences.PLAYER_POSITION.value == PlayerPosition.Bottom) content() }, true, 0) }
    Column(Modifier.fillMaxSize().background(Dependencies.colorPalette().background0)) {
        // Composed first in the column, so its output comes before both the top slot and the host.
        MainActivityLambda11(17, navController).invoke(null, currentComposer, 0)
        if (onTop) content()
        // This start route must match the home destination registered on the next line.
        NavHost(navController, startDestination = NavRoutes.home.name) {
            // Home receives its starting tab through AppNavigationLambda9 and the below slot as
            // its bottom content.
            composable(NavRoutes.home.name) { MainActivityLambda14(navController, AppNavigationLambda9(homeScreenTab), below, 19).invoke(currentComposer, 0) }
            screenRoutes(navController, below)
            gameRoutes()
        }
    }
}
