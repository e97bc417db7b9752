package it.eltavan.rimusic.enums

import androidx.navigation.NavController

/**
 * The screens the app navigates to. Those reached with an id are registered as the route
 * "name/{id}", the others as "name".
 */
enum class NavRoutes {
    home, search, YT_ALBUM, YT_ARTIST, localPlaylist, podcast, mood, statistics, songDetails,
    settings, licenses, profiles, history, newAlbums, moods, charts, onlineSearch, localSongSearch;

    fun navigateHere(navController: NavController, id: String) = navController.navigate("$name/$id")

    fun navigateHere(navController: NavController) = navController.navigate(name)
}
