/*
 * Edits a playlist's song links in blocking write transactions. Insert and delete report how many
 * rows they changed, using the connection's change count for its last statement.
 */
package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking

import app.ixtevik.database.models.SongPlaylistMap

public class SongPlaylistMapTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase = __db

  public val __updateAdapterOfSongPlaylistMap: SongTableImplClosure2 = SongTableImplClosure2(12)

  public fun update(songPlaylistMap: SongPlaylistMap): Int = performBlocking(__db, false, true) { __updateAdapterOfSongPlaylistMap.handle(it, songPlaylistMap) }

  // Maps the song at the end of the playlist unless it is already there; returns the changed row count
  public fun insertIgnore(songId: String, playlistId: Long): Int = performBlocking(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("INSERT OR IGNORE INTO SongPlaylistMap (songId, playlistId, position, dateAdded) VALUES (?, ?, (SELECT COALESCE(MAX(position) + 1, 0) FROM SongPlaylistMap WHERE playlistId = ?), ?)")
    try {
      _stmt.bindText(1, songId)
      _stmt.bindLong(2, playlistId)
      // The playlist id is bound a second time, for the subquery that finds the next position: an
      // empty playlist gets 0, and one whose highest position is 4 gets 5.
      _stmt.bindLong(3, playlistId)
      _stmt.bindLong(4, System.currentTimeMillis())
      _stmt.step()
      // Reports 1 when a row went in and 0 when the insert was ignored.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The remaining rows keep their positions, so gaps can stay. Returns 0 when the song was not in
   * that playlist.
   */
  public fun deleteBySongId(playlistId: Long, songId: String): Int = performBlocking(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM SongPlaylistMap WHERE playlistId = ? AND songId = ?")
    try {
      _stmt.bindLong(1, playlistId)
      _stmt.bindText(2, songId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }
}
