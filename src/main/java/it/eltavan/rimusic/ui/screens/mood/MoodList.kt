/*
 * Shows one mood's page inside a Column. A header is drawn by MainActivityLambda11 with the mood.
 * Then, once Innertube.moodPage answers for the mood's browseId and params, its playlists appear
 * in a LazyColumn, followed by the caller's content. Each playlist is rebuilt as an
 * InnertubePlaylist and drawn by AlbumItemLambda17 with one shared PlaylistItem values object. A
 * click navigates to YT_PLAYLIST with that playlist's key.
 */
package it.eltavan.rimusic.ui.screens.mood

import it.eltavan.rimusic.MainActivityLambda11
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.album.AlbumItemLambda12
import app.ixtevik.android.themed.rimusic.component.playlist.PlaylistItem
import coil3.disk.UtilsLambda0
import it.eltavan.innertube.Innertube
import it.eltavan.innertube.moodPage
import it.eltavan.innertube.moods
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.models.Mood
import it.eltavan.rimusic.ui.components.themed.HeaderWithIcon
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.screens.home.HomeAlbumKt
import it.eltavan.rimusic.ui.screens.loaded
import it.eltavan.rimusic.ui.styling.Dimensions
import me.bradalia.innertube.model.InnertubePlaylist
import me.bradalia.ixtevik.nightly.R

object MoodListKt {
    /** The playlists of [mood], under its header; a click opens the playlist's songs. */
    fun MoodScreen(navController: NavHostController, mood: Mood, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        // The replace group opened here is closed by endReplaceGroup at the end, so both calls
        // must stay paired around everything emitted in between.
        composer.startReplaceGroup(-1458063313)
        Column {
            MainActivityLambda11(19, mood).invoke(null, composer, 0)
            // The page request runs inside loaded. The lambda given to Loaded receives the page's
            // playlists, so the list below is built only from that result.
            Loaded(loaded(mood) { Innertube.moodPage(mood.browseId, mood.params) }) { playlists ->
                val values = PlaylistItem.Values.from()
                LazyColumn {
                    // listOfNotNull turns a missing thumbnail into an empty thumbnail list, and a
                    // null channel gives a null author name.
                    items(playlists) { playlist ->
                        AlbumItemLambda12(PlaylistItem, InnertubePlaylist(playlist.key, playlist.title, playlist.channel?.name, listOfNotNull(playlist.thumbnail)),
                            Dimensions.thumbnails.playlist, values, navController, Modifier, true, true,
                            { NavRoutes.YT_PLAYLIST.navigateHere(navController, playlist.key) }, {}, 0, 0, 2)()
                    }
                }
            }
            // The caller's content comes after the playlists, in the same Column.
            content()
        }
        composer.endReplaceGroup()
    }
}
