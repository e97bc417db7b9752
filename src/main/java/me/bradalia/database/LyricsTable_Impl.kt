/*
 * Writes Lyrics rows through an upsert adapter that init builds once. upsert runs
 * LyricsTableUpsertLambda inside a blocking write transaction on __db and returns its Long result.
 */
package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.EntityUpsertAdapter
import androidx.room.util.performBlocking

import app.ixtevik.database.models.Lyrics

public class LyricsTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __upsertAdapterOfLyrics: EntityUpsertAdapter<Any>

  init {
    this.__db = __db
    this.__upsertAdapterOfLyrics = EntityUpsertAdapter(SongTableImplClosure(7), SongTableImplClosure2(6))
  }

  public fun upsert(lyrics: Lyrics): Long = performBlocking(__db, false, true, LyricsTableUpsertLambda(this, lyrics, 24))
}
