/*
 * Blocking writes of Artist rows; each one runs in its own write transaction on __db, through
 * adapters built here.
 */
package me.bradalia.database

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

import app.ixtevik.database.models.Artist

public class ArtistTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase = __db

  public val __insertAdapterOfArtist: SongTableImplClosure = SongTableImplClosure(3)

  public val __updateAdapterOfArtist: SongTableImplClosure2 = SongTableImplClosure2(3)

  /**
   * Room's upsert adapter tries the insert adapter first; on a unique-key conflict it updates
   * through the second adapter.
   */
  public val __upsertAdapterOfArtist: EntityUpsertAdapter<Any> = EntityUpsertAdapter(SongTableImplClosure(4), SongTableImplClosure2(4))

  public fun insertIgnore(artist: Artist): Unit = performBlocking(__db, false, true) { __insertAdapterOfArtist.insert(it, artist) }

  /**
   * Returns the number of rows updated, or 0 when no row matched.
   */
  public fun update(artist: Artist): Int = performBlocking(__db, false, true) { __updateAdapterOfArtist.handle(it, artist) }

  public fun upsert(artist: Artist): Unit = performBlocking(__db, false, true) { __upsertAdapterOfArtist.upsert(it, artist) }
}
