package it.eltavan.rimusic.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import it.eltavan.rimusic.Dependencies
import app.ixtevik.android.themed.rimusic.screen.home.HomeSongsKt
import it.eltavan.rimusic.enums.HomeScreenTabs
import me.bradalia.ixtevik.nightly.R

/**
 * The home screen: a row of tabs and the chosen tab below it, then [content]. It opens on the tab
 * [initialTab] gives.
 */
@Composable
fun HomeScreen(navController: NavHostController, initialTab: () -> HomeScreenTabs, content: @Composable () -> Unit) {
    var tab by rememberSaveable { mutableStateOf(initialTab()) }
    Column {
        Choices(HomeScreenTabs.entries, tab, { stringResource(it.textId) }) { tab = it }
        when (tab) {
            HomeScreenTabs.QuickPics -> QuickPicks(navController)
            HomeScreenTabs.Songs -> HomeSongsKt.HomeSongs(navController)
            HomeScreenTabs.Artists -> HomeArtists(navController)
            HomeScreenTabs.Albums -> HomeAlbums(navController)
            HomeScreenTabs.Playlists -> HomePlaylists(navController)
        }
        content()
    }
}

/** A row of [options], each under its [name], [chosen] marked; a click chooses one. */
@Composable
fun <T> Choices(options: List<T>, chosen: T, name: (T) -> String = { it.toString() }, onChoose: (T) -> Unit) = Row {
    options.forEach {
        Text(
            name(it),
            Modifier.padding(horizontal = 8.dp).selectable(it == chosen) { onChoose(it) },
            color = if (it == chosen) Dependencies.colorPalette().accent else Dependencies.colorPalette().text,
            style = Dependencies.typography().xs
        )
    }
}

private val HomeScreenTabs.textId
    get() = when (this) {
        HomeScreenTabs.QuickPics -> R.string.quick_picks
        HomeScreenTabs.Songs -> R.string.songs
        HomeScreenTabs.Artists -> R.string.artists
        HomeScreenTabs.Albums -> R.string.albums
        HomeScreenTabs.Playlists -> R.string.playlists
    }
