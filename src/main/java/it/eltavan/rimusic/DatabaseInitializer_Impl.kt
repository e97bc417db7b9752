/*
 * Supplies the Room-backed database: each of the twelve table getters hands out one object built
 * on first use and bound to this database. The create methods give Room the migration list, the
 * invalidation tracker and the open delegate it needs when the database is built. Observers of the
 * tables and of the sortedsongplaylistmap view are told about writes. No auto-migration specs or
 * type converters are required, so none need be registered with the builder.
 */
package it.eltavan.rimusic

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.`WorkDatabaseMigrations$1`
import kotlin.reflect.KClass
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
 * Room implementation of [DatabaseInitializer].
 *
 * Each table is created lazily on its first access.
 */
class DatabaseInitializer_Impl: DatabaseInitializer() {
    /**
     * Kotlin's lazy is synchronized by default, so each table object is built only once even if
     * first calls come from several threads; the same holds for every field below.
     */
    private val _albumTable = lazy { AlbumTable_Impl(this) }

    private val _artistTable = lazy { ArtistTable_Impl(this) }

    private val _eventTable = lazy { EventTable_Impl(this) }

    private val _formatTable = lazy { FormatTable_Impl(this) }

    private val _lyricsTable = lazy { LyricsTable_Impl(this) }

    private val _playlistTable = lazy { PlaylistTable_Impl(this) }

    private val _queuedMediaItemTable = lazy { QueuedMediaItemTable_Impl(this) }

    private val _searchQueryTable = lazy { SearchQueryTable_Impl(this) }

    private val _songAlbumMapTable = lazy { SongAlbumMapTable_Impl(this) }

    private val _songArtistMapTable = lazy { SongArtistMapTable_Impl(this) }

    private val _songPlaylistMapTable = lazy { SongPlaylistMapTable_Impl(this) }

    private val _songTable = lazy { SongTable_Impl(this) }


    /**
     * Each getter forces its lazy field and then returns that one cached object on every later
     * call, so no table object exists until some caller asks for it.
     */
    override fun getAlbumTable(): AlbumTable_Impl = _albumTable.value
    override fun getArtistTable(): ArtistTable_Impl = _artistTable.value
    override fun getEventTable(): EventTable_Impl = _eventTable.value
    override fun getFormatTable(): FormatTable_Impl = _formatTable.value
    override fun getLyricsTable(): LyricsTable_Impl = _lyricsTable.value
    override fun getPlaylistTable(): PlaylistTable_Impl = _playlistTable.value
    override fun getQueueTable(): QueuedMediaItemTable_Impl = _queuedMediaItemTable.value
    override fun getSearchQueryTable(): SearchQueryTable_Impl = _searchQueryTable.value
    override fun getSongAlbumMapTable(): SongAlbumMapTable_Impl = _songAlbumMapTable.value
    override fun getSongArtistMapTable(): SongArtistMapTable_Impl = _songArtistMapTable.value
    override fun getSongPlaylistMapTable(): SongPlaylistMapTable_Impl = _songPlaylistMapTable.value
    override fun getSongTable(): SongTable_Impl = _songTable.value

    /**
     * Room calls this while building the database and chains the returned migrations by their
     * start and end versions to bring an older file up to the current schema. The spec map is not
     * read here, which matches the empty set from getRequiredAutoMigrationSpecClasses.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): MutableList<Migration> {
        // A new list is built on every call, so a caller that changes the result does not affect
        // later calls.
        val res = mutableListOf<Migration>()

        res.add(`WorkDatabaseMigrations$1`(1, 2, 15))
        res.add(`WorkDatabaseMigrations$1`(2, 3, 16))
        res.add(DatabaseInitializer_AutoMigration_3_4_Impl(0))
        res.add(`WorkDatabaseMigrations$1`(4, 5, 17))
        res.add(`WorkDatabaseMigrations$1`(5, 6, 18))
        res.add(`WorkDatabaseMigrations$1`(6, 7, 19))
        res.add(DatabaseInitializer_AutoMigration_3_4_Impl(4))
        res.add(`WorkDatabaseMigrations$1`(9, 10, 20))
        res.add(DatabaseInitializer_AutoMigration_3_4_Impl(1))
        res.add(`WorkDatabaseMigrations$1`(12, 13, 8))
        res.add(`WorkDatabaseMigrations$1`(13, 14, 9))
        res.add(`WorkDatabaseMigrations$1`(15, 16, 10))
        res.add(`WorkDatabaseMigrations$1`(16, 17, 11))
        res.add(`WorkDatabaseMigrations$1`(17, 18, 12))
        res.add(`WorkDatabaseMigrations$1`(18, 19, 13))
        res.add(`WorkDatabaseMigrations$1`(19, 20, 14))

        // These two are appended after the rest, but their place in the list does not decide when
        // they run, since Room picks migrations by version and not by list position.
        res.add(DatabaseInitializer_AutoMigration_3_4_Impl(2))
        res.add(DatabaseInitializer_AutoMigration_3_4_Impl(3))

        return res
    }

    /**
     * Room uses this tracker to tell observers which tables a write touched; the shadow table map
     * stays empty, so no table is tracked through a shadow copy.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Table names must keep the same order as declared in the open delegate
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // A view has no writes of its own, so this mapping makes a write to SongPlaylistMap also
        // notify anyone observing sortedsongplaylistmap.
        viewTables["sortedsongplaylistmap"] = setOf("SongPlaylistMap")
        return InvalidationTracker(
            this, shadowTablesMap, viewTables,
            "Song","SongPlaylistMap","Playlist","Artist","SongArtistMap","Album","SongAlbumMap","SearchQuery","QueuedMediaItem","Format","Event","Lyrics"
        )
    }

    /**
     * Room calls this when opening the file, and the delegate gets this database so it can create
     * or check the schema on it.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate {

        return OpenDelegate(this)
    }

    /**
     * An empty set means the builder need not be given any auto-migration spec.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Every table class maps to an empty list, so Room expects no type converter instances for any
     * of them.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mapOf(
            AlbumTable_Impl::class to emptyList(),
            ArtistTable_Impl::class to emptyList(),
            EventTable_Impl::class to emptyList(),
            FormatTable_Impl::class to emptyList(),
            LyricsTable_Impl::class to emptyList(),
            PlaylistTable_Impl::class to emptyList(),
            QueuedMediaItemTable_Impl::class to emptyList(),
            SearchQueryTable_Impl::class to emptyList(),
            SongAlbumMapTable_Impl::class to emptyList(),
            SongArtistMapTable_Impl::class to emptyList(),
            SongPlaylistMapTable_Impl::class to emptyList(),
            SongTable_Impl::class to emptyList()
        )
    }
}
