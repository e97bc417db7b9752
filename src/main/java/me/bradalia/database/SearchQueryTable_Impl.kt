package me.bradalia.database

import androidx.room.RoomDatabase

public class SearchQueryTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfSearchQuery: SongTableInsertAdapter

  public val __deleteAdapterOfSearchQuery: SongTableHandleAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfSearchQuery = SongTableInsertAdapter(11)
    this.__deleteAdapterOfSearchQuery = SongTableHandleAdapter(9)
  }
}
