package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.work.impl.OperationImpl

import app.ixtevik.database.models.Lyrics

public class LyricsTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __upsertAdapterOfLyrics: OperationImpl

  init {
    this.__db = __db
    this.__upsertAdapterOfLyrics = OperationImpl(SongTableInsertAdapter(7), SongTableHandleAdapter(6), 4)
  }

  public fun upsert(lyrics: Lyrics): Long = (DBUtil.performBlocking(__db, LyricsTableUpsertLambda(this, lyrics, 24)) as Number).toLong()
}
