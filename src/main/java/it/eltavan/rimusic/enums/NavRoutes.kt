package it.eltavan.rimusic.enums

import androidx.navigation.NavController

/** Screens reached with an id; each is registered as the route "name/{id}". */
enum class NavRoutes {
    YT_ALBUM, YT_ARTIST, localPlaylist;

    fun navigateHere(navController: NavController, id: String) = navController.navigate("$name/$id")
}
