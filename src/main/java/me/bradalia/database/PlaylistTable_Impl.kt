package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.SQLite

import app.ixtevik.database.models.Playlist

import kotlinx.coroutines.flow.Flow

public class PlaylistTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfPlaylist: SongTableInsertAdapter

  public val __insertAdapterOfPlaylist_1: SongTableInsertAdapter

  public val __deleteAdapterOfPlaylist: SongTableHandleAdapter

  public val __updateAdapterOfPlaylist: SongTableHandleAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfPlaylist = SongTableInsertAdapter(8)
    this.__insertAdapterOfPlaylist_1 = SongTableInsertAdapter(9)
    this.__deleteAdapterOfPlaylist = SongTableHandleAdapter(7)
    this.__updateAdapterOfPlaylist = SongTableHandleAdapter(8)
  }

  public fun allAsPreview(): Flow<*> {
    return SQLite.createFlow(__db, false, arrayOf<String>("SongPlaylistMap", "Playlist"), PlaylistTableAllAsPreviewLambda(11))
  }

  public fun insert(playlist: Playlist): Long = (DBUtil.performBlocking(__db, PlaylistTableImplLambda(this, playlist, 2)) as Number).toLong()

  public fun findById(id: Long): Flow<*> {
    return SQLite.createFlow(__db, false, arrayOf<String>("Playlist"), PlaylistTableFindByIdLambda(id, 8))
  }
}
