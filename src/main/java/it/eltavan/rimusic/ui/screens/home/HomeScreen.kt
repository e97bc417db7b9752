package it.eltavan.rimusic.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.Dependencies
import app.ixtevik.android.themed.rimusic.screen.home.HomeSongsKt
import it.eltavan.rimusic.enums.HomeScreenTabs
import it.eltavan.rimusic.enums.NavigationBarPosition
import it.eltavan.rimusic.enums.NavigationBarType

/**
 * The home screen: its tabs and the chosen tab, then [content]. The tabs stand as NAVIGATION_BAR_POSITION says, in a
 * column left or right of the chosen tab or in a row above or below it, with their icons (NAVIGATION_BAR_TYPE). It
 * opens on the tab [initialTab] gives.
 */
@Composable
fun HomeScreen(navController: NavHostController, initialTab: () -> HomeScreenTabs, content: @Composable () -> Unit) {
    var tab by rememberSaveable { mutableStateOf(initialTab()) }
    val position = Preferences.NAVIGATION_BAR_POSITION.value
    val tabs = @Composable {
        Choices(HomeScreenTabs.entries, tab, { stringResource(it.textId) }, position == NavigationBarPosition.Left || position == NavigationBarPosition.Right,
            { it.iconId }, Preferences.NAVIGATION_BAR_TYPE.value == NavigationBarType.IconOnly) { tab = it }
    }
    Column {
        if (position == NavigationBarPosition.Top) tabs()
        Row {
            if (position == NavigationBarPosition.Left) tabs()
            Column {
                when (tab) {
                    HomeScreenTabs.QuickPics -> QuickPicks(navController)
                    HomeScreenTabs.Songs -> HomeSongsKt.HomeSongs(navController)
                    HomeScreenTabs.Artists -> HomeArtists(navController)
                    HomeScreenTabs.Albums -> HomeAlbums(navController)
                    HomeScreenTabs.Playlists -> HomePlaylists(navController)
                }
            }
            if (position == NavigationBarPosition.Right) tabs()
        }
        if (position == NavigationBarPosition.Bottom) tabs()
        content()
    }
}

/**
 * A row (a column if [vertical]) of [options], each under its [name], after its [icon] if it has one or with its icon
 * alone if [iconOnly] (the name then describes it), [chosen] marked; a click chooses one.
 */
@Composable
fun <T> Choices(options: List<T>, chosen: T, name: (T) -> String = { it.toString() }, vertical: Boolean = false, icon: ((T) -> Int)? = null,
                iconOnly: Boolean = false, onChoose: (T) -> Unit) {
    val choices = @Composable {
        options.forEach {
            val color = if (it == chosen) Dependencies.colorPalette().accent else Dependencies.colorPalette().text
            val modifier = Modifier.padding(horizontal = 8.dp).selectable(it == chosen) { onChoose(it) }
            if (icon == null) Text(name(it), modifier, color = color, style = Dependencies.typography().xs)
            else Row(modifier) {
                Icon(painterResource(icon(it)), if (iconOnly) name(it) else null, tint = color)
                if (!iconOnly) Text(name(it), color = color, style = Dependencies.typography().xs)
            }
        }
    }
    if (vertical) Column { choices() } else Row { choices() }
}
