/*
 * Exposes insert and delete for SearchQuery rows. Each builds a SearchQueryTableImplLambda with
 * classId 0 or 1 and runs it in a blocking write transaction on __db.
 */
package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

import app.ixtevik.database.models.SearchQuery

public class SearchQueryTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfSearchQuery: SongTableImplClosure

  public val __deleteAdapterOfSearchQuery: SongTableImplClosure2

  init {
    this.__db = __db
    this.__insertAdapterOfSearchQuery = SongTableImplClosure(11)
    this.__deleteAdapterOfSearchQuery = SongTableImplClosure2(9)
  }

  public fun insert(searchQuery: SearchQuery) { performBlocking(__db, false, true, SearchQueryTableImplLambda(this, searchQuery, 0)) }

  /**
   * The lambda deletes for any classId other than 0; 1 is used here.
   */
  public fun delete(searchQuery: SearchQuery) { performBlocking(__db, false, true, SearchQueryTableImplLambda(this, searchQuery, 1)) }
}
