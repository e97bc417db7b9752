/*
 * Reads liked songs from the Song table: the lambda prepares a limited query on the connection it
 * is given and steps through its rows, and readSong maps each row to a Song by looking columns up
 * by name, so any SELECT * over Song can use it.
 */
package me.bradalia.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.ixtevik.database.models.Song

/**
 * [classId] 8: the liked songs, most recently liked first, at most [limit].
 */
class SongTableAllFavoritesLambda(
    private val limit: Int,
    private val classId: Int
) : (SQLiteConnection) -> List<Song> {
    override fun invoke(_connection: SQLiteConnection): List<Song> {
        val _stmt = _connection.prepare("SELECT * FROM Song WHERE likedAt IS NOT NULL ORDER BY likedAt DESC LIMIT ?")
        try {
            // SQLite parameters count from 1; a negative limit means no limit in SQLite.
            _stmt.bindLong(1, limit.toLong())
            val _result = mutableListOf<Song>()
            while (_stmt.step()) _result.add(readSong(_stmt))
            return _result
        } finally {
            // Runs even when readSong throws on a missing column, so the statement is always
            // closed.
            _stmt.close()
        }
    }
}

// Maps the current row of a SELECT * FROM Song
internal fun readSong(_stmt: SQLiteStatement): Song {
    fun text(name: String) = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
    // A NULL likedAt must stay null rather than read as 0, or unliked songs would look liked.
    val _likedAt = getColumnIndexOrThrow(_stmt, "likedAt")
    return Song(
        id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
        title = _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
        artistsText = text("artistsText"),
        durationText = text("durationText"),
        thumbnailUrl = text("thumbnailUrl"),
        likedAt = if (_stmt.isNull(_likedAt)) null else _stmt.getLong(_likedAt),
        totalPlayTimeMs = _stmt.getLong(getColumnIndexOrThrow(_stmt, "totalPlayTimeMs"))
    )
}
