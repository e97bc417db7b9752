package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.SQLite
import androidx.work.impl.OperationImpl

import kotlinx.coroutines.flow.Flow

import org.jsoup.helper.Validate

public class FormatTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __upsertAdapterOfFormat: OperationImpl

  init {
    this.__db = __db
    this.__upsertAdapterOfFormat = OperationImpl(SongTableInsertAdapter(6), SongTableHandleAdapter(5), 4)
  }

  public fun allWithSongs(sortBy: Int, sortOrder: Boolean): Flow<*> {
    return SQLite.createFlow(__db, false, arrayOf<String>("Format", "Song"), SongTableAllWithSongsLambda(sortBy, 1, sortOrder))
  }

  public fun deleteBySongId(songIds: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM Format WHERE songId IN (")
    val _inputSize: Int = songIds.size
    Validate.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return (DBUtil.performBlocking(__db, FormatTableImplLambda(_sql, 0, songIds)) as Number).toInt()
  }

  public fun findBySongId(songId: String): Flow<*> {
    return SQLite.createFlow(__db, false, arrayOf<String>("Format"), FormatTableFindBySongIdLambda(songId, 21))
  }
}
