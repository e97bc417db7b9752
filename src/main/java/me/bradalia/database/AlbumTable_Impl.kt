/*
 * Reads and writes rows of the Album table on a Room database. Whole-entity writes go through
 * three adapters built once in init. The public upsert, insert and update wrap an AlbumTableLambda
 * in performBlocking, and its kind code picks the adapter. Single-column edits share updateField
 * and return the number of changed rows. Reads return Flows from createFlow that query again
 * whenever one of their listed tables changes, and all of them map rows through readAlbum.
 */
package me.bradalia.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.ixtevik.database.models.Album
import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "ktlint")
class AlbumTable_Impl(
  __db: RoomDatabase
) {
  /**
   * The database that every blocking write and every Flow query in this class runs against.
   */
  val __db: RoomDatabase

  val __insertAdapterOfAlbum: EntityInsertAdapter<Album>

  val __updateAdapterOfAlbum: EntityDeleteOrUpdateAdapter<Album>

  val __upsertAdapterOfAlbum: EntityUpsertAdapter<Album>
  init {
    this.__db = __db
    // OR IGNORE makes an insert that breaks a table constraint skip the row without raising, so
    // insert cannot overwrite an existing album.
    this.__insertAdapterOfAlbum = object : EntityInsertAdapter<Album>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `Album` (`id`,`title`,`thumbnailUrl`,`year`,`authorsText`,`shareLink`,`bookmarkedAt`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Album) {
        bindAlbum(statement, entity)
      }
    }
    // Columns 1 to 7 carry the new values, and the WHERE placeholder is parameter 8.
    this.__updateAdapterOfAlbum = object : EntityDeleteOrUpdateAdapter<Album>() {
      protected override fun createQuery(): String = "UPDATE OR IGNORE `Album` SET `id` = ?,`title` = ?,`thumbnailUrl` = ?,`year` = ?,`authorsText` = ?,`shareLink` = ?,`bookmarkedAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Album) {
        bindAlbum(statement, entity)
        // Binds the id again for the WHERE clause, so the row is found by the entity's own id.
        statement.bindText(8, entity.id)
      }
    }
    // Room's upsert adapter runs this plain INSERT first and runs the paired UPDATE when the
    // insert fails on a unique-constraint conflict. That is why this INSERT has no OR IGNORE: the
    // conflict has to surface as an error for the fallback to run.
    this.__upsertAdapterOfAlbum = EntityUpsertAdapter<Album>(object : EntityInsertAdapter<Album>() {
      protected override fun createQuery(): String = "INSERT INTO `Album` (`id`,`title`,`thumbnailUrl`,`year`,`authorsText`,`shareLink`,`bookmarkedAt`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Album) {
        bindAlbum(statement, entity)
      }
    }, object : EntityDeleteOrUpdateAdapter<Album>() {
      protected override fun createQuery(): String = "UPDATE `Album` SET `id` = ?,`title` = ?,`thumbnailUrl` = ?,`year` = ?,`authorsText` = ?,`shareLink` = ?,`bookmarkedAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Album) {
        bindAlbum(statement, entity)
        statement.bindText(8, entity.id)
      }
    })
  }

  /**
   * The flags request a writable connection inside a transaction. Kind 0 selects the upsert
   * adapter, 1 the insert adapter, and 2 reaches the update adapter through AlbumTableLambda's
   * else branch.
   */
  fun upsert(album: Album): Unit = performBlocking(__db, false, true, AlbumTableLambda(this, album, 0))

  fun insert(album: Album): Unit = performBlocking(__db, false, true, AlbumTableLambda(this, album, 1))

  fun update(album: Album): Unit = performBlocking(__db, false, true, AlbumTableLambda(this, album, 2))

  /**
   * Returns 0 when no album has albumId, because nothing changed.
   */
  fun updateTitle(albumId: String, title: String): Int = performBlocking(__db, false, true) { _connection -> updateField(_connection, "UPDATE Album SET title = ? WHERE id = ?", title, albumId) }

  fun updateAuthors(albumId: String, authors: String): Int = performBlocking(__db, false, true) { _connection -> updateField(_connection, "UPDATE Album SET authorsText = ? WHERE id = ?", authors, albumId) }

  fun updateCover(albumId: String, thumbnailUrl: String): Int = performBlocking(__db, false, true) { _connection -> updateField(_connection, "UPDATE Album SET thumbnailUrl = ? WHERE id = ?", thumbnailUrl, albumId) }

  fun findById(albumId: String): Flow<Album?> {
    val _sql: String = "SELECT * FROM Album WHERE id = ?"
    // Listing "Album" makes the Flow emit again after any change to that table. It emits null
    // while no row matches.
    return createFlow(__db, false, arrayOf("Album")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, albumId)
        if (_stmt.step()) readAlbum(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  fun allBookmarked(): Flow<List<Album>> {
    // Albums with a null bookmarkedAt are left out, and the highest bookmarkedAt comes first.
    val _sql: String = "SELECT * FROM Album WHERE bookmarkedAt IS NOT NULL ORDER BY bookmarkedAt DESC"
    return createFlow(__db, false, arrayOf("Album")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Album> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readAlbum(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  fun findBySongId(songId: String): Flow<Album?> {
    // A song mapped to several albums yields several rows, but only the first row stepped is
    // returned, and the query fixes no order.
    val _sql: String = "SELECT * FROM Album WHERE id IN (SELECT albumId FROM SongAlbumMap WHERE songId = ?)"
    return createFlow(__db, false, arrayOf("SongAlbumMap", "Album")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, songId)
        if (_stmt.step()) readAlbum(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  fun allInLibrary(): Flow<List<Album>> {
    // An album appears once a song of it is in SongPlaylistMap. If an album has 3 songs and each
    // is in 2 playlists, the joins give 6 rows, and DISTINCT folds them to 1 because the selected
    // columns are equal. bookmarkedAt is not selected, so readAlbum returns it as null here.
    val _sql: String = """
        WITH DetailedAlbum AS (
            SELECT Album.*, SongAlbumMap.position, SongAlbumMap.songId, SongAlbumMap.albumId
            FROM Album
            JOIN SongAlbumMap AS SongAlbumMap ON Album.id = SongAlbumMap.albumId
            JOIN SongPlaylistMap AS SongPlaylistMap ON SongAlbumMap.songId = SongPlaylistMap.songId
        )
        SELECT DISTINCT id, title, thumbnailUrl, year, shareLink, authorsText
        FROM DetailedAlbum
        WHERE songId IN (SELECT songId FROM SongPlaylistMap)
        """
    // Watches all three tables, since a change in any of them can change the result.
    return createFlow(__db, false, arrayOf("Album", "SongAlbumMap", "SongPlaylistMap")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Album> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readAlbum(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs a single-column UPDATE on one album and returns the number of changed rows
  private fun updateField(_connection: SQLiteConnection, _sql: String, value: String, albumId: String): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The value goes in first and the id second, matching the order of the SET and WHERE
      // placeholders in every SQL string passed in.
      _stmt.bindText(1, value)
      _stmt.bindText(2, albumId)
      _stmt.step()
      // Reads the change count of the last statement on this connection, so it must run right
      // after step() and before any other write.
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  // Binds the Album columns in table order, starting at index 1
  private fun bindAlbum(statement: SQLiteStatement, entity: Album) {
    // The id is always bound as text with no null check, so every album must have one.
    statement.bindText(1, entity.id)
    bindTextOrNull(statement, 2, entity.title)
    bindTextOrNull(statement, 3, entity.thumbnailUrl)
    bindTextOrNull(statement, 4, entity.year)
    bindTextOrNull(statement, 5, entity.authorsText)
    bindTextOrNull(statement, 6, entity.shareLink)
    val bookmarkedAt: Long? = entity.bookmarkedAt
    // bookmarkedAt is stored as an integer, and null is kept as SQL NULL.
    if (bookmarkedAt == null) statement.bindNull(7) else statement.bindLong(7, bookmarkedAt)
  }

  private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  // Maps the current row; columns absent from the result are read as null
  private fun readAlbum(_stmt: SQLiteStatement): Album {
    // getColumnIndex yields -1 for a column the query did not select, and the readers below turn
    // -1 into null.
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
    val _columnIndexOfTitle: Int = getColumnIndex(_stmt, "title")
    val _columnIndexOfThumbnailUrl: Int = getColumnIndex(_stmt, "thumbnailUrl")
    val _columnIndexOfYear: Int = getColumnIndex(_stmt, "year")
    val _columnIndexOfAuthorsText: Int = getColumnIndex(_stmt, "authorsText")
    val _columnIndexOfShareLink: Int = getColumnIndex(_stmt, "shareLink")
    val _columnIndexOfBookmarkedAt: Int = getColumnIndex(_stmt, "bookmarkedAt")
    return Album(
      id = _stmt.getText(_columnIndexOfId),
      title = readTextOrNull(_stmt, _columnIndexOfTitle),
      thumbnailUrl = readTextOrNull(_stmt, _columnIndexOfThumbnailUrl),
      year = readTextOrNull(_stmt, _columnIndexOfYear),
      authorsText = readTextOrNull(_stmt, _columnIndexOfAuthorsText),
      shareLink = readTextOrNull(_stmt, _columnIndexOfShareLink),
      bookmarkedAt = if (_columnIndexOfBookmarkedAt == -1 || _stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt)
    )
  }

  /**
   * Returns null both for a missing column (-1) and for an SQL NULL value.
   */
  private fun readTextOrNull(_stmt: SQLiteStatement, index: Int): String? =
    if (index == -1 || _stmt.isNull(index)) null else _stmt.getText(index)
}
