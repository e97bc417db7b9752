/*
 * Gives callers Song-table reads as Room flows and Song-table writes as blocking calls, all over
 * one RoomDatabase. Read methods pass a query block to createFlow together with the tables they
 * depend on, so a write to any of those tables reruns the query and emits a fresh result. Write
 * methods run a block through performBlocking, which is not read-only and runs in a transaction,
 * and most of them return an Int from that block. Sorting happens either in SQL inside a dedicated
 * block or in memory on top of all, and the requested order is applied last.
 */
package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityUpsertAdapter
import androidx.room.coroutines.createFlow

import app.ixtevik.database.models.Song

import it.eltavan.rimusic.enums.SongSortBy
import it.eltavan.rimusic.enums.SortOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import androidx.room.util.getColumnIndexOrThrow

import me.bradalia.internal.SongTableUpdateTextLambda
import me.bradalia.internal.SongTableByIdLambda

/**
 * The adapters are built once here and reused by every later write on this instance.
 */
@Suppress( "unused", "ClassName", "RedundantUnitReturnType", "REDUNDANT_PROJECTION",
           "DEPRECATION", "KotlinRedundantDiagnosticSuppress" )
class SongTable_Impl( __db: RoomDatabase ) {

    val __db: RoomDatabase
    val __insertAdapterOfSong: SongTableImplClosure
    val __deleteAdapterOfSong: SongTableImplClosure2
    val __updateAdapterOfSong: SongTableImplClosure2
    /**
     * Room's upsert adapter tries the insert first and falls back to the update when the insert
     * hits a unique-constraint conflict.
     */
    val __upsertAdapterOfSong: EntityUpsertAdapter<Any>

    init {
        this.__db = __db
        __insertAdapterOfSong = SongTableImplClosure(0)
        __deleteAdapterOfSong = SongTableImplClosure2(0)
        __updateAdapterOfSong = SongTableImplClosure2(13)
        __upsertAdapterOfSong = EntityUpsertAdapter(SongTableImplClosure(15), SongTableImplClosure2(14))
    }

    /**
     * Emits at most limit songs in ROWID order, and emits again after each write to Song; nothing
     * runs until the flow is collected.
     */
    fun all(limit: Int, playedOnly: Boolean): Flow<List<Song>> {
        val _sql: String = "\n"                       +
                "        SELECT DISTINCT * \n"        +
                "        FROM Song \n"                +
                "        WHERE totalPlayTimeMs >= ?\n" +
                "        ORDER BY ROWID \n"           +
                "        LIMIT ?\n"                   +
                "    "

        // The false argument means the block is not wrapped in a transaction. Listing Song is what
        // ties re-emission to writes on that table.
        return createFlow(__db, false, arrayOf("Song")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Uses the same rule as the joined format query: true requires at least 1 ms
                // played, and false allows 0 or more.
                _stmt.bindLong(1, if (playedOnly) 1L else 0L)
                _stmt.bindLong(2, limit.toLong())
                // Positions are resolved again on each emission, before any row is stepped.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfArtistsText: Int = getColumnIndexOrThrow(_stmt, "artistsText")
                val _columnIndexOfDurationText: Int = getColumnIndexOrThrow(_stmt, "durationText")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                val _columnIndexOfLikedAt: Int = getColumnIndexOrThrow(_stmt, "likedAt")
                val _columnIndexOfTotalPlayTimeMs: Int = getColumnIndexOrThrow(_stmt, "totalPlayTimeMs")
                val _result: MutableList<Song> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpId: String
                    // id and title are read unchecked because their types are non-null.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpArtistsText: String?
                    if (_stmt.isNull(_columnIndexOfArtistsText)) {
                        _tmpArtistsText = null
                    } else {
                        _tmpArtistsText = _stmt.getText(_columnIndexOfArtistsText)
                    }
                    val _tmpDurationText: String?
                    if (_stmt.isNull(_columnIndexOfDurationText)) {
                        _tmpDurationText = null
                    } else {
                        _tmpDurationText = _stmt.getText(_columnIndexOfDurationText)
                    }
                    val _tmpThumbnailUrl: String?
                    if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                        _tmpThumbnailUrl = null
                    } else {
                        _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    }
                    val _tmpLikedAt: Long?
                    if (_stmt.isNull(_columnIndexOfLikedAt)) {
                        _tmpLikedAt = null
                    } else {
                        _tmpLikedAt = _stmt.getLong(_columnIndexOfLikedAt)
                    }
                    val _tmpTotalPlayTimeMs: Long
                    _tmpTotalPlayTimeMs = _stmt.getLong(_columnIndexOfTotalPlayTimeMs)
                    _result.add(
                        Song(
                            id = _tmpId,
                            title = _tmpTitle,
                            artistsText = _tmpArtistsText,
                            durationText = _tmpDurationText,
                            thumbnailUrl = _tmpThumbnailUrl,
                            likedAt = _tmpLikedAt,
                            totalPlayTimeMs = _tmpTotalPlayTimeMs,
                        )
                    )
                }
                // The list is the value of the try block and becomes the next emission.
                _result
            } finally {
                // Closes the statement on each emission, including one that ends in an exception.
                _stmt.close()
            }
        }
    }

    // Every song, or only the played ones, sorted by a key in the given order; a random order ignores sortOrder
    @Suppress("UNCHECKED_CAST")
    fun sortAll(sortBy: SongSortBy, sortOrder: SortOrder, playedOnly: Boolean = false): Flow<List<Song>> {
        // The table names passed to each createFlow decide which writes trigger a re-sort, so
        // DatePlayed also watches Event and AlbumName also watches SongAlbumMap and Album.
        val sorted: Flow<Any?> = when (sortBy) {
            SongSortBy.DatePlayed -> createFlow(__db, false, arrayOf("Song", "Event"), SongTableImplLambda7(playedOnly, 0))
            SongSortBy.AlbumName -> createFlow(__db, false, arrayOf("Song", "SongAlbumMap", "Album"), SongTableImplLambda7(playedOnly, 4))
            SongSortBy.Random -> return createFlow(__db, false, arrayOf("Song"), SongTableImplLambda7(playedOnly, 5)) as Flow<List<Song>>
            // Title, Artist and the remaining keys load every qualifying song through all, using
            // Int.MAX_VALUE as an effectively unbounded limit, and then sort in memory.
            SongSortBy.Title -> SongTableSortAllByTitleInlinedMapClosure(all(Int.MAX_VALUE, playedOnly), 0)
            SongSortBy.Artist -> SongTableSortAllByArtistInlinedMapClosure(all(Int.MAX_VALUE, playedOnly), 0)
            else -> all(Int.MAX_VALUE, playedOnly).map { songs -> songs.sortedWith(songOrder(sortBy)) }
        }
        // sorted is typed Flow<Any?>, so the unchecked cast restores the list type after sortOrder
        // is applied.
        return SongTableSortAllInlinedMapClosure(sorted, sortOrder) as Flow<List<Song>>
    }

    fun allFavorites(limit: Int): Flow<List<Song>> {
        // Reruns after any write to Song; limit is passed on to the query block.
        return createFlow(__db, false, arrayOf("Song"), SongTableAllFavoritesLambda(limit, 8))
    }

    fun findById(songId: String): Flow<Song?> {
        // Invalidation works per table, so a write to any Song row re-emits here, even one for a
        // different id.
        return createFlow(__db, false, arrayOf("Song"), SongTableByIdLambda(songId, 6))
    }

    fun insertIgnore(song: Song) {

        // Blocks the calling thread until the write transaction ends.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfSong.insert(_connection, song)
        }

    }

    /**
     * Goes through the insert-then-update adapter built in init.
     */
    fun upsert(song: Song) = performBlocking(__db, false, true) { __upsertAdapterOfSong.upsert(it, song) }

    fun update(song: Song): Int = performBlocking(__db, false, true) { __updateAdapterOfSong.handle(it, song) }

    /**
     * Returns the Int produced by the delete adapter for this song.
     */
    fun delete(song: Song): Int = performBlocking(__db, false, true) { __deleteAdapterOfSong.handle(it, song) }

    // Adds totalPlayTimeMs to the song's listening time, or sets it when increment is false
    fun updateTotalPlayTime(songId: String, totalPlayTimeMs: Long, increment: Boolean = true): Int =
        performBlocking(__db, false, true, SongTableImplLambda24(totalPlayTimeMs, songId, increment)) as Int

    fun isLiked(songId: String): Flow<Boolean> {
        // Watches Song only, so any write to that table re-reads this value.
        return createFlow(__db, false, arrayOf("Song"), SongTableByIdLambda(songId, 8))
    }

    fun likeState(songId: String): Flow<Long?> {
        return createFlow(__db, false, arrayOf("Song"), SongTableByIdLambda(songId, 10))
    }

    fun toggleLike(songId: String): Int {
        // Returns the block's Int result directly from the write transaction.
        return performBlocking(__db, false, true, SongTableByIdLambda(songId, 11))
    }

    fun updateArtists(songId: String, artistsText: String): Int {
        // The text is passed before the id, and the selector differs from the one updateTitle
        // passes.
        return performBlocking(__db, false, true, SongTableUpdateTextLambda(artistsText, songId, 7))
    }

    fun updateTitle(songId: String, title: String): Int  {
        return performBlocking(__db, false, true, SongTableUpdateTextLambda(title, songId, 6))
    }

    fun like(songId: String): Int {
        // Runs in its own write transaction, like toggleLike, and returns the block's Int result.
        return performBlocking(__db, false, true, SongTableByIdLambda(songId, 9))
    }
}
