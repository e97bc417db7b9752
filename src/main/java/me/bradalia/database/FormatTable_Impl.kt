/*
 * Gives access to the Format table. Writes go through performBlocking as blocking write
 * transactions, and reads are Room flows that re-run their query whenever a listed table changes.
 * sortAllWithSongs uses a dedicated query for album or play-date order, and otherwise re-sorts the
 * allWithSongs flow in memory on each emission. deleteBySongId builds its SQL at call time because
 * the number of ids varies, then hands it to FormatTableImplLambda.
 */
package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.EntityUpsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking

import app.ixtevik.database.models.Format

import it.eltavan.rimusic.enums.SongSortBy
import it.eltavan.rimusic.enums.SortOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public class FormatTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __upsertAdapterOfFormat: EntityUpsertAdapter<Any>

  init {
    this.__db = __db
    this.__upsertAdapterOfFormat = EntityUpsertAdapter(SongTableImplClosure(6), SongTableImplClosure2(5))
  }

  /**
   * Runs in a write transaction (read-only false, in-transaction true) and passes the connection
   * and format to the adapter built in init.
   */
  public fun upsert(format: Format): Unit = performBlocking(__db, false, true) { __upsertAdapterOfFormat.upsert(it, format) }

  // Songs with a stored format, of every song or only of the played ones, sorted by a song key
  public fun sortAllWithSongs(sortBy: SongSortBy, sortOrder: SortOrder, playedOnly: Boolean = false): Flow<*> = when (sortBy) {
    // Album order needs SongAlbumMap and Album, so this flow re-emits when any of Format, Song,
    // SongAlbumMap or Album changes.
    SongSortBy.AlbumName -> SongTableSortAllInlinedMapClosure(createFlow(__db, false, arrayOf("Format", "Song", "SongAlbumMap", "Album"), SongTableImplLambda7(playedOnly, 2)), sortOrder)
    // Play-date order comes from Event, which is added to the watched tables so new plays refresh
    // the list.
    SongSortBy.DatePlayed -> SongTableSortAllInlinedMapClosure(createFlow(__db, false, arrayOf("Format", "Song", "Event"), SongTableImplLambda7(playedOnly, 3)), sortOrder)
    else -> flow {
      // Int.MAX_VALUE as the limit leaves the result effectively unbounded; each emitted list is
      // sorted afresh, so every table change costs a full in-memory sort.
      allWithSongs(Int.MAX_VALUE, playedOnly).collect { value ->
        when (sortBy) {
          SongSortBy.Title -> FormatTableSortAllWithSongsByTitleEmit(this, value, sortOrder)
          SongSortBy.Artist -> FormatTableSortAllWithSongsByArtistEmit(this, value, sortOrder)
          SongSortBy.Duration -> FormatTableSortAllWithSongsByDurationEmit(this, value, sortOrder)
          SongSortBy.DateLiked -> FormatTableSortAllWithSongsByLikedAtEmit(this, value, sortOrder)
          SongSortBy.PlayTime -> FormatTableSortAllWithSongsByPlayTimeEmit(this, value, sortOrder)
          SongSortBy.RelativePlayTime -> FormatTableSortAllWithSongsByRelativePlayTimeEmit(this, value, sortOrder)
          else -> FormatTableSortAllWithSongsEmit(this, value, sortOrder)
        }
      }
    }
  }

  public fun allWithSongs(limit: Int, playedOnly: Boolean): Flow<*> {
    // Observes Format and Song, so an edit to either table re-runs FormatWithSongQuery with the
    // same playedOnly and limit.
    return createFlow(__db, false, arrayOf<String>("Format", "Song"), FormatWithSongQuery(playedOnly, limit))
  }

  public fun deleteBySongId(songIds: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM Format WHERE songId IN (")
    val _inputSize: Int = songIds.size
    // Adds one comma-separated ? per id; for example, three ids give DELETE FROM Format WHERE
    // songId IN (?,?,?). FormatTableImplLambda binds the ids later in list order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // classId 0 selects the delete branch, which returns the changed row count typed as Any, hence
    // the Number cast.
    return (performBlocking(__db, false, true, FormatTableImplLambda(_sql, 0, songIds)) as Number).toInt()
  }

  public fun findBySongId(songId: String): Flow<*> {
    // Only Format is watched, so this flow re-emits on Format changes but not on Song changes.
    return createFlow(__db, false, arrayOf<String>("Format"), FormatTableFindBySongIdLambda(songId, 21))
  }
}
