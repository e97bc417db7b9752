/*
 * Stores song-artist mappings in batches. Both methods copy the caller's list into an ArrayList,
 * wrap it in SongArtistMapTableImplLambda and run it in a single blocking write transaction on
 * __db.
 */
package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

import app.ixtevik.database.models.SongArtistMap
import androidx.room.EntityUpsertAdapter

public class SongArtistMapTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfSongArtistMap: SongTableImplClosure

  public val __upsertAdapterOfSongArtistMap: EntityUpsertAdapter<Any>

  init {
    this.__db = __db
    this.__insertAdapterOfSongArtistMap = SongTableImplClosure(13)
    this.__upsertAdapterOfSongArtistMap = EntityUpsertAdapter(SongTableImplClosure(14), SongTableImplClosure2(11))
  }

  /**
   * Copying into an ArrayList satisfies the lambda's ArrayList parameter; classId 0 selects the
   * upsert adapter.
   */
  public fun upsert(songArtistMaps: List<SongArtistMap>) { performBlocking(__db, false, true, SongArtistMapTableImplLambda(this, ArrayList(songArtistMaps), 0)) }

  /**
   * classId 1 selects the plain insert adapter instead of the upsert one.
   */
  public fun insertIgnore(songArtistMaps: List<SongArtistMap>) { performBlocking(__db, false, true, SongArtistMapTableImplLambda(this, ArrayList(songArtistMaps), 1)) }
}
