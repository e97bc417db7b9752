/*
 * Fetches an artist page from Innertube and draws its picture, text, songs and albums; the page
 * reaches the block only once loaded. Following writes a local Artist row. Songs play through the
 * binder from currentBinder, and album tiles move to the album screen by key.
 */
package it.eltavan.rimusic.ui.screens.artist

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.rimusic.component.album.AlbumItem
import app.ixtevik.android.themed.rimusic.component.album.AlbumItemLambda17
import app.ixtevik.android.themed.rimusic.component.artist.ArtistItem
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongRenderSongItem
import app.ixtevik.database.models.Artist
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.loaded
import it.eltavan.rimusic.ui.screens.showSongMenu
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.styling.Dimensions
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.enqueue
import it.eltavan.rimusic.utils.forcePlayAtIndex
import it.eltavan.rimusic.ui.components.themed.Title2Actions
import me.bradalia.ixtevik.nightly.R
import androidx.compose.runtime.currentComposer

/** The service's artist [browseId]: picture, description, songs (to play or queue) and albums; "Follow" bookmarks the artist. */
@Composable
fun YoutubeArtist(navController: NavHostController, browseId: String, content: ComposableLambdaImpl) =
    Loaded(loaded(browseId) { Innertube.artistPage(browseId) }) { page ->
        Screen(page.name, content) {
            // A missing thumbnail URL becomes an empty string through orEmpty; 108f is the size
            // passed.
            ArtistItem.Thumbnail(page.name, page.thumbnail?.url.orEmpty(), 108f, Modifier, false, currentComposer, 0, 0)
            // The description is skipped when the page has none.
            page.description?.let { BasicText(it) }
            SettingComponents.Text("Follow", {
                // The row's id is browseId and the call is an upsert, so a second tap writes the
                // same artist again with a new bookmarkedAt from System.currentTimeMillis().
                Database.asyncTransaction { artistTable.upsert(Artist(browseId, page.name, page.thumbnail?.url, bookmarkedAt = System.currentTimeMillis(), isYoutubeArtist = true)) }
            })
            val binder = currentBinder()
            val menuState = LocalMenuState.current
            val values = SongItem.Values.from()
            // Built once per composition and shared by both toolbar actions, so play and enqueue
            // use the same list.
            val items = page.songs.map { it.asMediaItem }
            // The first icon action plays the list from index 0; the second passes it to enqueue.
            Title2Actions("Songs", Modifier, R.drawable.arrow_right, R.drawable.text, true, { binder?.player?.forcePlayAtIndex(items, 0) },
                { binder?.player?.enqueue(items) }, currentComposer, 0)
            LazyColumn {
                // Keyed rows. A click rebuilds the media list and starts at indexOf(song), which
                // for a duplicate song is its first position.
                items(page.songs, { it.key }) { song ->
                    SongRenderSongItem(SongItem, song, LocalContext.current, binder, LocalHapticFeedback.current, false, values, Modifier,
                        navController, false, { binder?.player?.forcePlayAtIndex(page.songs.map { it.asMediaItem }, page.songs.indexOf(song)) },
                        {}, {}, { menuState.showSongMenu(navController, song) })()
                }
            }
            // Computed once and reused by every album tile in the row.
            val albumValues = AlbumItem.Values.from()
            LazyRow {
                // Album tiles are keyed by album key, and a click navigates to YT_ALBUM with that
                // key.
                items(page.albums, { it.key }) { album ->
                    AlbumItemLambda17(AlbumItem, album, Dimensions.thumbnails.album, albumValues, navController, Modifier, true, true,
                        { NavRoutes.YT_ALBUM.navigateHere(navController, album.key) }, {}, 0)()
                }
            }
        }
    }
