package it.eltavan.rimusic

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.room.Room
import androidx.room.util.performBlocking
import androidx.sqlite.driver.AndroidSQLiteDriver
import app.ixtevik.database.models.Artist
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.Song
import app.ixtevik.database.models.SongArtistMap
import java.util.concurrent.Executors

/**
 * The app's music library. [init] opens the database file once, at the app's start.
 * Blocking calls run on the caller's thread; [asyncTransaction] runs its block on the writer thread.
 */
object Database {
    private lateinit var db: DatabaseInitializer
    private val writer = Executors.newSingleThreadExecutor()

    fun init(context: Context) {
        db = Room.databaseBuilder(context.applicationContext, DatabaseInitializer::class.java, "data.db")
            .setDriver(AndroidSQLiteDriver())
            .allowMainThreadQueries()
            .build()
    }

    val albumTable get() = db.getAlbumTable()
    val artistTable get() = db.getArtistTable()
    val eventTable get() = db.getEventTable()
    val formatTable get() = db.getFormatTable()
    val lyricsTable get() = db.getLyricsTable()
    val playlistTable get() = db.getPlaylistTable()
    val queueTable get() = db.getQueueTable()
    val searchQueryTable get() = db.getSearchQueryTable()
    val songAlbumMapTable get() = db.getSongAlbumMapTable()
    val songArtistMapTable get() = db.getSongArtistMapTable()
    val songPlaylistMapTable get() = db.getSongPlaylistMapTable()
    val songTable get() = db.getSongTable()

    // Runs block in one transaction on the writer thread, after the blocks passed before it
    fun asyncTransaction(block: Database.() -> Unit) {
        writer.execute { performBlocking(db, false, true) { block() } }
    }

    // Stores the song if absent and, when its extras name its first artist, that artist and the link
    fun insertIgnore(mediaItem: MediaItem) {
        songTable.insertIgnore(mediaItem.asSong())
        val artistId = mediaItem.mediaMetadata.extras?.getString("artistId") ?: return
        artistTable.insertIgnore(Artist(artistId, mediaItem.mediaMetadata.artist?.split(", ")?.first()))
        songArtistMapTable.insertIgnore(listOf(SongArtistMap(mediaItem.mediaId, artistId)))
    }

    // Stores the songs if absent and appends them to the playlist; a playlist with id 0 is created first
    fun mapIgnore(playlist: Playlist, vararg songs: Song) {
        performBlocking(db, false, true) {
            val playlistId = if (playlist.id == 0L) playlistTable.insert(playlist) else playlist.id
            for (song in songs) {
                songTable.insertIgnore(song)
                songPlaylistMapTable.insertIgnore(song.id, playlistId)
            }
        }
    }

    private fun MediaItem.asSong() = Song(
        id = mediaId,
        title = mediaMetadata.title?.toString().orEmpty(),
        artistsText = mediaMetadata.artist?.toString(),
        durationText = mediaMetadata.extras?.getString("durationText"),
        thumbnailUrl = mediaMetadata.artworkUri?.toString()
    )
}
