package androidx.compose.runtime

import app.ixtevik.database.models.PlaylistPreview
import app.ixtevik.database.models.Song
import app.ixtevik.database.models.SongPlaylistMap
import it.eltavan.innertube.Innertube
import it.eltavan.innertube.addToPlaylist
import it.eltavan.rimusic.Database
import timber.log.Timber

/**
 * Adds [songs] to the account's copy of the playlist, then mirrors them into the local playlist
 * from [positionInPlaylist] on, each with the id the service gave its entry. When the service
 * refuses, the local playlist stays as it was.
 */
suspend fun SyncPlaylistJob(playlistPreview: PlaylistPreview, positionInPlaylist: MutableIntState, songs: List<Song>) {
    val playlist = playlistPreview.playlist
    Innertube.addToPlaylist(playlist.browseId.orEmpty().removePrefix("VL"), songs.map { it.id })
        .onSuccess { setVideoIds ->
            songs.forEachIndexed { index, song ->
                Database.mapIgnore(playlist, song)
                Database.songPlaylistMapTable.update(SongPlaylistMap(song.id, playlist.id, positionInPlaylist.intValue + index,
                    setVideoIds.getOrNull(index), System.currentTimeMillis()))
            }
        }
        .onFailure { Timber.e(it, "Failed to sync songs to playlist ${playlist.name}") }
}
