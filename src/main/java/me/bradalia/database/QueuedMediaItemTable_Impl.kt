/*
 * Saves and restores the player queue. insert writes a list and deleteAll clears the table, each
 * blocking in a write transaction; all reads the rows back in a read-only one.
 */
package me.bradalia.database

import android.os.Bundle
import android.os.Parcel
import androidx.media3.common.MediaItem
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking

import it.eltavan.rimusic.models.QueuedMediaItem

public class QueuedMediaItemTable_Impl public constructor(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase = __db

  public val __insertAdapterOfQueuedMediaItem: SongTableImplClosure = SongTableImplClosure(10)

  public fun insert(queuedMediaItems: List<QueuedMediaItem>): Unit = performBlocking(__db, false, true) { __insertAdapterOfQueuedMediaItem.insert(it, queuedMediaItems) }

  public fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM QueuedMediaItem")
    // One step runs the DELETE; there are no rows to read.
    try { _stmt.step(); Unit } finally { _stmt.close() }
  }

  // The saved queue in insertion order; each media item is read back from its parcelled bundle
  public fun all(): List<QueuedMediaItem> = performBlocking(__db, true, false) { _connection ->
    val _stmt = _connection.prepare("SELECT * FROM QueuedMediaItem ORDER BY id")
    try {
      val _id = getColumnIndexOrThrow(_stmt, "id")
      val _mediaItem = getColumnIndexOrThrow(_stmt, "mediaItem")
      val _position = getColumnIndexOrThrow(_stmt, "position")
      val _result = mutableListOf<QueuedMediaItem>()
      while (_stmt.step()) {
        // A null blob gives a null media item instead of failing.
        val mediaItem = if (_stmt.isNull(_mediaItem)) null else {
          val bytes = _stmt.getBlob(_mediaItem)
          val parcel = Parcel.obtain()
          parcel.unmarshall(bytes, 0, bytes.size)
          // unmarshall leaves the position at the end, so this rewinds first; without it,
          // readBundle would find no data.
          parcel.setDataPosition(0)
          // MediaItem's class loader lets the bundle's values be resolved.
          val bundle: Bundle? = parcel.readBundle(MediaItem::class.java.classLoader)
          parcel.recycle()
          // A parcel that holds no bundle gives a null item.
          bundle?.let(MediaItem::fromBundle)
        }
        // The position column may be null and is passed on as null.
        _result.add(QueuedMediaItem(_stmt.getLong(_id), mediaItem, if (_stmt.isNull(_position)) null else _stmt.getLong(_position)))
      }
      _result
    } finally {
      _stmt.close()
    }
  }
}
