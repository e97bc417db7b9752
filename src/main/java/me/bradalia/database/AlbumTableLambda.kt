package me.bradalia.database

import androidx.sqlite.SQLiteConnection
import app.ixtevik.database.models.Album

// Writes the album through one of the table's adapters: 0 upserts, 1 inserts, anything else updates
internal class AlbumTableLambda(
  private val impl: AlbumTable_Impl,
  private val album: Album,
  private val kind: Int
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    when (kind) {
      0 -> impl.__upsertAdapterOfAlbum.upsert(_connection,
      album)
      1 -> impl.__insertAdapterOfAlbum.insert(_connection,
      album)
      else -> impl.__updateAdapterOfAlbum.handle(_connection,
      album)
    }
  }
}
