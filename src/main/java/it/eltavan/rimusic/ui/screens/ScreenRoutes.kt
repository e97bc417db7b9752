/*
 * Registers one composable destination per screen on the graph builder, each given the
 * navController and the shared bottom slot, except song details, which gets a remembered
 * SongDetailsViewModel in that place. Plain routes are the NavRoutes name alone. The rest carry
 * one path argument, "name/{id}", which routeId reads back as a string; each route then converts
 * it as its screen needs. Screens are called directly or through MainActivityLambda14 with a
 * numeric selector.
 */
package it.eltavan.rimusic.ui.screens

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import it.eltavan.rimusic.MainActivityLambda14
import app.ixtevik.android.themed.common.screens.details.SongDetailsViewModel
import app.ixtevik.android.themed.common.screens.settings.about.Licenses
import app.ixtevik.android.themed.rimusic.screen.playlist.YouTubePlaylist
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.enums.StatisticsType
import it.eltavan.rimusic.models.Mood
import it.eltavan.rimusic.ui.screens.album.YoutubeAlbum
import it.eltavan.rimusic.ui.screens.artist.YoutubeArtist
import it.eltavan.rimusic.ui.screens.charts.Charts
import it.eltavan.rimusic.ui.screens.history.HistoryScreen
import it.eltavan.rimusic.ui.screens.localplaylist.LocalPlaylistSongsKt
import it.eltavan.rimusic.ui.screens.mood.MoodsScreen
import it.eltavan.rimusic.ui.screens.newreleases.NewreleasesScreen
import it.eltavan.rimusic.ui.screens.profiles.ProfileScreen
import it.eltavan.rimusic.ui.screens.search.LocalSongSearch
import it.eltavan.rimusic.ui.screens.search.SearchScreen
import it.eltavan.rimusic.ui.screens.settings.SettingsScreen

/**
 * Reads the {id} path argument; either !! throws NullPointerException when the entry has no
 * arguments bundle or no id, so it belongs only in routes declared with /{id}.
 */
private val NavBackStackEntry.routeId get() = arguments!!.getString("id")!!

/**
 * The routes of the screens reached from the home screen, for the app's NavHost: each [NavRoutes]
 * entry but home, with "/{id}" for those reached with an id. [content] is each screen's bottom slot.
 */
fun NavGraphBuilder.screenRoutes(navController: NavHostController, content: ComposableLambdaImpl) {
    // These five take the composer and changed flags explicitly, as compiled composables are
    // called; 0 passes no changed bits.
    composable(NavRoutes.settings.name) { SettingsScreen(navController, content, currentComposer, 0) }
    composable(NavRoutes.licenses.name) { Licenses(navController, content, currentComposer, 0) }
    composable(NavRoutes.profiles.name) { ProfileScreen(navController, content, currentComposer, 0) }
    composable(NavRoutes.history.name) { HistoryScreen(navController, content, currentComposer, 0) }
    composable(NavRoutes.newAlbums.name) { NewreleasesScreen(navController, content, currentComposer, 0) }
    // Plain composable calls: the composer is passed implicitly here.
    composable(NavRoutes.moods.name) { MoodsScreen(navController, content) }
    composable(NavRoutes.charts.name) { Charts(navController, content) }
    composable(NavRoutes.search.name) { SearchScreen(navController, content) }
    composable(NavRoutes.localSongSearch.name) { LocalSongSearch(navController, content) }
    // The id is turned back into a Mood with Mood.fromRouteId before the screen receives it.
    composable("${NavRoutes.mood.name}/{id}") { MainActivityLambda14(navController, Mood.fromRouteId(it.routeId), content, 20).invoke(currentComposer, 0) }
    // valueOf needs the id to be exactly the name of a StatisticsType constant; any other string,
    // such as statistics/foo, throws IllegalArgumentException.
    composable("${NavRoutes.statistics.name}/{id}") {
        MainActivityLambda14(navController, StatisticsType.valueOf(it.routeId), content, 24).invoke(currentComposer, 0)
    }
    // The podcast id is passed on as the raw string.
    composable("${NavRoutes.podcast.name}/{id}") { MainActivityLambda14(navController, it.routeId, content, 22).invoke(currentComposer, 0) }
    // Here the third argument is a SongDetailsViewModel remembered in this destination's
    // composition, so it lasts while this entry stays composed, instead of the content slot.
    composable("${NavRoutes.songDetails.name}/{id}") {
        MainActivityLambda14(navController, it.routeId, remember { SongDetailsViewModel() }, 8).invoke(currentComposer, 0)
    }
    // toLong throws NumberFormatException for a non-numeric id: localPlaylist/42 gives 42L,
    // localPlaylist/abc throws.
    composable("${NavRoutes.localPlaylist.name}/{id}") { LocalPlaylistSongsKt.LocalPlaylistSongs(navController, it.routeId.toLong(), content) }
    // The YouTube album, artist and playlist screens get the id string unchanged.
    composable("${NavRoutes.YT_ALBUM.name}/{id}") { YoutubeAlbum(navController, it.routeId, content) }
    composable("${NavRoutes.YT_ARTIST.name}/{id}") { YoutubeArtist(navController, it.routeId, content) }
    composable("${NavRoutes.YT_PLAYLIST.name}/{id}") { YouTubePlaylist(navController, it.routeId, content) }
}
