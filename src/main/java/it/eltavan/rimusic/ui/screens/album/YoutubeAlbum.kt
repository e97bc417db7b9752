/*
 * Loads one album page from Innertube, draws it, and lets the user play, queue or store it. The
 * page reaches the inner block only once loaded. That block builds an Album from the page, and
 * both the header item and SaveButton use it, so what is shown and what gets saved come from the
 * same fields. Playback goes through the binder from currentBinder, which can be null; each player
 * call is a safe call, so the buttons and rows do nothing without a binder.
 */
package it.eltavan.rimusic.ui.screens.album

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.rimusic.component.album.AlbumItem
import app.ixtevik.android.themed.rimusic.component.album.AlbumItemLambda12
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.song.SongRenderSongItem
import app.ixtevik.database.models.Album
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.loaded
import it.eltavan.rimusic.ui.styling.Dimensions
import it.eltavan.rimusic.ui.screens.showSongMenu
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.enqueue
import it.eltavan.rimusic.utils.forcePlayAtIndex
import it.eltavan.rimusic.ui.components.themed.PrimaryButton
import it.eltavan.rimusic.ui.components.themed.SecondaryButton
import me.bradalia.ixtevik.nightly.R

/** The service's album [browseId]: cover, authors, year, buttons to play or queue it, and songs; "Save" keeps it in the library. */
@Composable
fun YoutubeAlbum(navController: NavHostController, browseId: String, content: ComposableLambdaImpl) =
    Loaded(loaded(browseId) { Innertube.albumPage(browseId) }) { page ->
        Screen(page.title, content) {
            // The authors are joined with joinToString's default ", " separator, so authors named
            // A and B are stored as "A, B". A page without a thumbnail gives a null cover URL.
            val album = Album(browseId, page.title, page.thumbnail?.url, page.year, page.authors.joinToString { it.name })
            AlbumItemLambda12(AlbumItem, album, Dimensions.thumbnails.album, AlbumItem.Values.from(), navController, Modifier, true, true,
                {}, {}, 0, 0, 1)()
            SaveButton(page, album)
            val binder = currentBinder()
            val menuState = LocalMenuState.current
            // Converted once per composition and shared by both buttons, so Play and Enqueue hand
            // the player the same list in page order, and Play starts at index 0.
            val items = page.songs.map { it.asMediaItem }
            Row {
                PrimaryButton({ binder?.player?.forcePlayAtIndex(items, 0) }, R.drawable.arrow_right, Modifier, false, currentComposer, 0)
                SecondaryButton({ binder?.player?.enqueue(items) }, R.drawable.text, Modifier, true, currentComposer, 0)
            }
            val values = SongItem.Values.from()
            LazyColumn {
                // Rows are keyed by song key, so each row keeps its state with its song. A click
                // rebuilds the media list and starts at indexOf(song); for a song listed twice,
                // that is its first position.
                items(page.songs, { it.key }) { song ->
                    SongRenderSongItem(SongItem, song, LocalContext.current, binder, LocalHapticFeedback.current, false, values, Modifier,
                        navController, false, { binder?.player?.forcePlayAtIndex(page.songs.map { it.asMediaItem }, page.songs.indexOf(song)) },
                        {}, {}, { menuState.showSongMenu(navController, song) })()
                }
            }
        }
    }

/** Keeps the album and its songs in the library, bookmarked; for a kept album, "Remove from library" drops the bookmark. */
@Composable
private fun SaveButton(page: Innertube.AlbumPage, album: Album) {
    // Remembered per album id, so the database flow is created once. collectAsState starts at
    // null, so until the first row arrives the button reads "Save to library".
    val saved = remember(album.id) { Database.albumTable.findById(album.id) }.collectAsState(null).value
    // Removal only clears bookmarkedAt on the stored row; the album row and its song mappings
    // stay.
    if (saved?.bookmarkedAt != null) return SettingComponents.Text("Remove from library", { Database.albumTable.update(saved.copy(bookmarkedAt = null)) })
    SettingComponents.Text("Save to library", {
        // Every write below runs inside one asyncTransaction block with Database as its receiver,
        // which is why albumTable, insertIgnore and songAlbumMapTable need no prefix.
        Database.asyncTransaction {
            albumTable.upsert(album.copy(bookmarkedAt = System.currentTimeMillis()))
            page.songs.forEachIndexed { index, song ->
                insertIgnore(song.asMediaItem)
                // index is the track position on the page, so the third song is mapped with
                // position 2.
                songAlbumMapTable.upsert(app.ixtevik.database.models.SongAlbumMap(song.key, album.id, index))
            }
        }
    })
}
