package app.ixtevik.android.themed.rimusic.screen.playlist

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.MediaItem
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.utils.asMediaItem

/** The songs to play from a playlist: those picked in [selector], or when none is, all of [items]. */
fun youTubePlaylistLambda0GetMediaItems(selector: ItemSelector, items: SnapshotStateList<Song>): List<MediaItem> =
    selector.ifEmpty { items }.map { (it as Song).asMediaItem }
