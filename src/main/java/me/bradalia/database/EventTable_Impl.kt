/*
 * Records play events one at a time; each insert blocks inside its own write transaction.
 */
package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

import app.ixtevik.database.models.Event

public class EventTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase = __db

  public val __insertAdapterOfEvent: SongTableImplClosure = SongTableImplClosure(5)

  public fun insert(event: Event): Unit = performBlocking(__db, false, true) { __insertAdapterOfEvent.insert(it, event) }
}
