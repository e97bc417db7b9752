package it.eltavan.rimusic.enums

import androidx.navigation.NavController

/**
 * The app's routes. Screens reached with an id are registered as "name/{id}" and opened with
 * [navigateHere]; the others as "name".
 */
enum class NavRoutes {
    home, search, YT_ALBUM, YT_ARTIST, YT_PLAYLIST, localPlaylist, podcast, mood, statistics, songDetails,
    settings, licenses, profiles, history, newAlbums, moods, charts, localSongSearch;

    fun navigateHere(navController: NavController) = navController.navigate(name)

    fun navigateHere(navController: NavController, id: String) = navController.navigate("$name/$id")
}
