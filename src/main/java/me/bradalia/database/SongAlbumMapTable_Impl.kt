/*
 * Links songs to albums through upsert only: it inserts the link, or updates the existing row on a
 * unique-key conflict, blocking in its own write transaction.
 */
package me.bradalia.database

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

import app.ixtevik.database.models.SongAlbumMap

public class SongAlbumMapTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase = __db

  public val __upsertAdapterOfSongAlbumMap: EntityUpsertAdapter<Any> = EntityUpsertAdapter(SongTableImplClosure(12), SongTableImplClosure2(10))

  public fun upsert(songAlbumMap: SongAlbumMap): Unit = performBlocking(__db, false, true) { __upsertAdapterOfSongAlbumMap.upsert(it, songAlbumMap) }
}
