package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.work.impl.OperationImpl

public class SongArtistMapTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfSongArtistMap: SongTableInsertAdapter

  public val __upsertAdapterOfSongArtistMap: OperationImpl

  init {
    this.__db = __db
    this.__insertAdapterOfSongArtistMap = SongTableInsertAdapter(13)
    this.__upsertAdapterOfSongArtistMap = OperationImpl(SongTableInsertAdapter(14), SongTableHandleAdapter(11), 4)
  }
}
