package it.eltavan.rimusic.enums

import androidx.navigation.NavController

/**
 * The app's routes. Screens reached with an id are registered as "name/{id}" and opened with
 * [navigateHere].
 */
enum class NavRoutes {
    home, search, YT_ALBUM, YT_ARTIST, localPlaylist;

    fun navigateHere(navController: NavController) = navController.navigate(name)

    fun navigateHere(navController: NavController, id: String) = navController.navigate("$name/$id")
}
