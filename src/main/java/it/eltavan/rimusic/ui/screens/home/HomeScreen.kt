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
        Row {
            HomeScreenTabs.entries.forEach {
                Text(
                    stringResource(it.textId),
                    Modifier.padding(horizontal = 8.dp).selectable(it == tab) { tab = it },
                    color = if (it == tab) Dependencies.colorPalette().accent else Dependencies.colorPalette().text,
                    style = Dependencies.typography().xs
                )
            }
        }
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

private val HomeScreenTabs.textId
    get() = when (this) {
        HomeScreenTabs.QuickPics -> R.string.quick_picks
        HomeScreenTabs.Songs -> R.string.songs
        HomeScreenTabs.Artists -> R.string.artists
        HomeScreenTabs.Albums -> R.string.albums
        HomeScreenTabs.Playlists -> R.string.playlists
    }
