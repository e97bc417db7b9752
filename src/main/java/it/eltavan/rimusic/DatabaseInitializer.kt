/*
 * Declares the twelve table accessors that Database exposes as properties and clears the tables
 * listed in OpenDelegate.SCHEMA. Database calls a getter again on every property access, so no
 * table can be reached until Database.init has set the instance.
 */
package it.eltavan.rimusic

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import me.bradalia.database.AlbumTable_Impl
import me.bradalia.database.ArtistTable_Impl
import me.bradalia.database.EventTable_Impl
import me.bradalia.database.FormatTable_Impl
import me.bradalia.database.LyricsTable_Impl
import me.bradalia.database.PlaylistTable_Impl
import me.bradalia.database.QueuedMediaItemTable_Impl
import me.bradalia.database.SearchQueryTable_Impl
import me.bradalia.database.SongAlbumMapTable_Impl
import me.bradalia.database.SongArtistMapTable_Impl
import me.bradalia.database.SongPlaylistMapTable_Impl
import me.bradalia.database.SongTable_Impl

/**
 * The app's Room database: Room builds [DatabaseInitializer_Impl] for it.
 */
abstract class DatabaseInitializer : RoomDatabase() {
    abstract fun getAlbumTable(): AlbumTable_Impl
    abstract fun getArtistTable(): ArtistTable_Impl
    abstract fun getEventTable(): EventTable_Impl
    abstract fun getFormatTable(): FormatTable_Impl
    abstract fun getLyricsTable(): LyricsTable_Impl
    abstract fun getPlaylistTable(): PlaylistTable_Impl
    abstract fun getQueueTable(): QueuedMediaItemTable_Impl
    abstract fun getSearchQueryTable(): SearchQueryTable_Impl
    abstract fun getSongAlbumMapTable(): SongAlbumMapTable_Impl
    abstract fun getSongArtistMapTable(): SongArtistMapTable_Impl
    abstract fun getSongPlaylistMapTable(): SongPlaylistMapTable_Impl
    abstract fun getSongTable(): SongTable_Impl

    /**
     * Only SCHEMA keys whose statement begins with CREATE TABLE are cleared. Of its 14 entries,
     * the unique index on SearchQuery and the SortedSongPlaylistMap view drop out, which leaves 12
     * tables. The false flag tells performClear that no foreign keys are involved, and the shown
     * schema declares none.
     */
    override fun clearAllTables() = performClear(false, *OpenDelegate.SCHEMA.keys.filter(OpenDelegate::isTable).toTypedArray())

    // Lets the open delegate start change tracking on the opened connection
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
