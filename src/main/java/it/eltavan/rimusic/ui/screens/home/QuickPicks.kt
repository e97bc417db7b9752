/*
 * Builds the Quick picks tab from the play history and three preference switches. The last played
 * song keys a next-page fetch whose items are cut to the recommendation count. Those rows play
 * through the binder and open the shared song menu. The charts and new albums titles navigate to
 * their screens, and the moods section loads the mood list and routes each item to the mood
 * screen.
 */
package it.eltavan.rimusic.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongRenderSongItem
import it.eltavan.innertube.Innertube
import it.eltavan.innertube.moods
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.models.Mood
import it.eltavan.rimusic.ui.components.themed.Title
import it.eltavan.rimusic.ui.components.themed.TitleMiniSection
import me.bradalia.ixtevik.nightly.R
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.showSongMenu
import it.eltavan.rimusic.ui.screens.loaded
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex
import me.bradalia.database.history

/**
 * Quick picks: songs like the last one played, as many as the setting asks (a click plays them, a long click opens the
 * song's menu), then the sections the quick picks settings turn on (charts, moods and genres, new albums).
 */
@Composable
fun QuickPicks(navController: NavHostController) = Column {
    // history(1) gives at most the latest play; an empty history makes last null, and the similar
    // section is left out.
    val last = remember { Database.eventTable.history(1) }.collectAsState(emptyList()).value.firstOrNull()
    if (last != null) Column {
        TitleMiniSection("Similar to ${last.title}", Modifier, currentComposer, 0, 0)
        // Keyed on the song id, so a new last song leads to a new fetch.
        Loaded(loaded(last.id) { Innertube.nextPage(last.id) }) { page ->
            val songs = page.items.take(Preferences.RECOMMENDATIONS_NUMBER.value.name.toInt())
            val binder = currentBinder()
            val values = SongItem.Values.from()
            val menuState = LocalMenuState.current
            // Each click plays the shortened list from the clicked song's index; a song listed
            // twice starts at its first position.
            songs.forEach { song ->
                SongRenderSongItem(SongItem, song, LocalContext.current, binder, LocalHapticFeedback.current, false, values, Modifier,
                    navController, false, { binder?.player?.forcePlayAtIndex(songs.map { it.asMediaItem }, songs.indexOf(song)) }, {}, {},
                    { menuState.showSongMenu(navController, song) })()
            }
        }
    }
    // Each section below shows only when its preference is on.
    if (Preferences.SHOW_CHARTS.value)
        Title("Charts", Modifier, 16f, R.drawable.arrow_right, true, { NavRoutes.charts.navigateHere(navController) }, currentComposer, 0, 0)
    if (Preferences.SHOW_NEW_ALBUMS.value)
        Title("New albums", Modifier, 16f, R.drawable.arrow_right, true, { NavRoutes.newAlbums.navigateHere(navController) }, currentComposer, 0, 0)
    if (Preferences.SHOW_MOODS_AND_GENRES.value) Column {
        TitleMiniSection("Moods and genres", Modifier, currentComposer, 0, 0)
        // Unit is the key, so nothing on this screen changes what is loaded.
        Loaded(loaded(Unit) { Innertube.moods() }) { moods ->
            moods.forEach { item ->
                MainActivityLambda14(item, { NavRoutes.mood.navigateHere(navController, Mood.of(item).toRouteId()) }, Modifier, 17).invoke(currentComposer, 0)
            }
        }
    }
}
