package it.eltavan.rimusic.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.enums.HomeScreenTabs
import it.eltavan.rimusic.extensions.games.gameRoutes
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.components.navigation.header.ActionBar
import it.eltavan.rimusic.ui.screens.home.HomeScreen

/**
 * The app's screens on the app's background, each one a route; home, on [homeScreenTab], comes
 * first. [content] is shown below every screen.
 */
@Composable
fun AppNavigation(navController: NavHostController, homeScreenTab: HomeScreenTabs, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().background(Dependencies.colorPalette().background0)) {
        ActionBar(navController)
        NavHost(navController, startDestination = NavRoutes.home.name) {
            composable(NavRoutes.home.name) { HomeScreen(navController, AppNavigationLambda9(homeScreenTab), content) }
            screenRoutes(navController, content)
            gameRoutes()
        }
    }
}
