/*
 * Shows the service's charts for a chosen country. The country comes from the CHARTS_COUNTRY
 * preference and is fetched with InnertubeImpl.charts. A screen-local MenuState hosts the country
 * picker, which is drawn inline under the Country row while displayed. Each chart section becomes
 * a title, a one-column grid of its songs and one item per playlist. selectedSong is handed to the
 * grid and drives the song menu drawn after the list.
 */
package it.eltavan.rimusic.ui.screens.charts

import it.eltavan.rimusic.MainActivityLambda14
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavHostController
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda11`
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.rimusic.component.album.AlbumItemLambda12
import app.ixtevik.android.themed.rimusic.component.playlist.PlaylistItem
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.components.themed.NonQueuedMediaItemMenu
import it.eltavan.rimusic.ui.components.themed.TitleMiniSection
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.loaded
import it.eltavan.rimusic.ui.styling.Dimensions
import it.eltavan.rimusic.utils.asMediaItem
import me.bradalia.innertube.model.InnertubeCharts
import me.bradalia.innertube.model.InnertubePlaylist
import me.bradalia.innertube.model.InnertubeSong
import me.bradalia.internal.InnertubeImpl

/** The charts of the country in the setting; its row opens the menu of the other countries, a song held its menu. */
@Composable
fun Charts(navController: NavHostController, content: ComposableLambdaImpl) = Screen("Charts", content) {
    // Read on every composition, so when the stored country changes, the new code is both the key
    // given to loaded and the argument of the fetch.
    val country = Preferences.CHARTS_COUNTRY.value
    // A menu state local to this screen, separate from LocalMenuState, so the country list is
    // drawn by this screen itself.
    val menuState = remember { MenuState() }
    Loaded(loaded(country) { InnertubeImpl.charts(country) }) { charts ->
        val name = charts.menu.items.find { it.countryCode == country }?.countryDisplayName ?: country
        SettingComponents.Text("Country", { menuState.display { CountryMenu(charts, menuState) } }, name)
        // The menu content is composed right here, and only while it is displayed.
        if (menuState.isDisplayed) menuState.content()
        val binder = currentBinder()
        val values = SongItem.Values.from()
        // Null means no song menu; the holder is remembered across recompositions of this block.
        val selectedSong = remember { mutableStateOf<InnertubeSong?>(null) }
        LazyColumn {
            charts.sections.forEach { section ->
                item { TitleMiniSection(section.title, Modifier, currentComposer, 0, 0) }
                // A section's songs are a grid without explicit songs when parental control is on.
                val songs = ArrayList(section.contents.filterIsInstance<InnertubeSong>())
                // The grid item is skipped for a section with no songs, and also while there is no
                // binder, since the binder is passed on smart-cast to non-null.
                if (songs.isNotEmpty() && binder != null) item {
                    // The lambda object is cast to the LazyGridScope receiver type that the grid's
                    // content parameter expects; the cast is unchecked.
                    @Suppress("UNCHECKED_CAST")
                    LazyVerticalGrid(GridCells.Fixed(1), content = `NavHostKt$$ExternalSyntheticLambda11`(songs, Preferences.PARENTAL_CONTROL,
                        LocalContext.current, binder, LocalHapticFeedback.current, values, selectedSong, 2) as LazyGridScope.() -> Unit)
                }
                // The section's playlists follow its songs, one item each; a click navigates to
                // YT_PLAYLIST with the playlist id.
                items(section.contents.filterIsInstance<InnertubePlaylist>()) { item ->
                    AlbumItemLambda12(PlaylistItem, item, Dimensions.thumbnails.playlist, PlaylistItem.Values.from(),
                        navController, Modifier, true, true, { NavRoutes.YT_PLAYLIST.navigateHere(navController, item.id) }, {}, 0, 0, 2)()
                }
            }
        }
        // Shown while a song is held. Dismissing sets selectedSong back to null, which removes the
        // menu on the next composition.
        selectedSong.value?.let { NonQueuedMediaItemMenu(navController, { selectedSong.value = null }, it.asMediaItem, null, null, null, null, currentComposer, 0, 120) }
    }
}

/** The countries the charts exist for; picking one stores it (the choice's classId 29) and closes the menu. */
@Composable
private fun CountryMenu(charts: InnertubeCharts, menuState: MenuState) =
    key(charts) { MainActivityLambda14(charts, Preferences.CHARTS_COUNTRY, menuState, 18).invoke(currentComposer, 0) }
