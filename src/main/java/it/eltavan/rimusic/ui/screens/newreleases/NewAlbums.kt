/*
 * Fetches the new releases once through Innertube.newReleases and draws them as two horizontal
 * rows sharing AlbumRow. The first row filters them against the ids from the artist table's
 * allFollowed flow, so it changes as artists are followed. It disappears when no album matches.
 * Each album is drawn by AlbumItemLambda17, and a click navigates to YT_ALBUM with the album's
 * key. The file-wide suppression covers the unchecked casts of the restart scope and of the first
 * row's key function.
 */
@file:Suppress("UNCHECKED_CAST")

package it.eltavan.rimusic.ui.screens.newreleases

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.album.AlbumItem
import app.ixtevik.android.themed.rimusic.component.album.AlbumItemLambda17
import it.eltavan.innertube.Innertube
import it.eltavan.innertube.newReleases
import it.eltavan.rimusic.Database
import me.bradalia.database.allFollowed
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.screens.player.LyricsLambda4
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.history.HistoryScreenLambda1
import it.eltavan.rimusic.ui.styling.Dimensions
import me.bradalia.ixtevik.nightly.R
import it.eltavan.rimusic.ui.screens.loaded

/** New albums: first those of the artists the library follows, then all. */
fun NewreleasesScreen(navController: NavHostController, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    // Opens the restart group that endRestartGroup closes at the end of this function. Everything
    // drawn in between belongs to it.
    composer.startRestartGroup(-1096357946)
    Screen(stringResource(R.string.new_albums), content) {
        Loaded(loaded(Unit) { Innertube.newReleases() }) { albums ->
            NewAlbumsFromArtists(albums, navController)
            // LyricsLambda4 with SHOW_NEW_ALBUMS is drawn with variant 3 before the full row,
            // while NewAlbumsFromArtists draws it with variant 2 before its own row.
            LyricsLambda4(Preferences.SHOW_NEW_ALBUMS, 3)(null)
            AlbumRow(albums, navController)
        }
    }
    // endRestartGroup returns null when there is no scope to restart, hence the safe call. The
    // scope is given HistoryScreenLambda1 with the same navController, content and changed.
    composer.endRestartGroup()?.updateScope(HistoryScreenLambda1(navController, content, changed, 2) as (Composer, Int) -> Unit)
}

/** The new albums whose authors are among the artists the library follows. */
@Composable
fun NewAlbumsFromArtists(albums: List<Innertube.AlbumItem>, navController: NavHostController) {
    // remember keeps one flow across recompositions. Until the flow emits, the empty initial list
    // leaves the followed set empty, so the row stays hidden. Only artist ids are kept, as a set
    // for fast membership tests.
    val followed = remember { Database.artistTable.allFollowed() }.collectAsState(emptyList()).value.map { it.id }.toSet()
    // An album matches when any one of its authors is followed. An album with no authors never
    // matches, since any is false on an empty list.
    val ofArtists = albums.filter { album -> album.authors.any { it.browseId in followed } }
    // This early return skips both the LyricsLambda4 line and the row when no album matches.
    if (ofArtists.isEmpty()) return
    LyricsLambda4(Preferences.SHOW_NEW_ALBUMS, 2)(null)
    // This row uses the key from NewAlbumsFromArtistsNewAlbumsFromArtistsClosure2x1x2x1x3 instead
    // of AlbumRow's default key.
    AlbumRow(ofArtists, navController, NewAlbumsFromArtistsNewAlbumsFromArtistsClosure2x1x2x1x3.INSTANCE as (Innertube.AlbumItem) -> Any)
}

/**
 * key defaults to each album's key. LazyRow requires keys to be unique within one row, so a list
 * must not hold two albums with the same key.
 */
@Composable
private fun AlbumRow(albums: List<Innertube.AlbumItem>, navController: NavHostController, key: ((Innertube.AlbumItem) -> Any)? = { it.key }) {
    // The item values are read once per composition and shared by every album in the row.
    val values = AlbumItem.Values.from()
    LazyRow {
        items(albums, key) { album ->
            AlbumItemLambda17(AlbumItem, album, Dimensions.thumbnails.album, values, navController, Modifier, true, true,
                { NavRoutes.YT_ALBUM.navigateHere(navController, album.key) }, {}, 0)()
        }
    }
}
