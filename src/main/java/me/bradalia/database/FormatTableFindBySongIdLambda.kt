/*
 * Reads one Format row for a song on a connection it is given, and maps null columns to nulls.
 */
package me.bradalia.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.ixtevik.database.models.Format

/**
 * [classId] 21: the stored format of the song [songId], or null.
 */
class FormatTableFindBySongIdLambda(
    private val songId: String,
    private val classId: Int
) : (SQLiteConnection) -> Format? {
    override fun invoke(_connection: SQLiteConnection): Format? {
        val _stmt = _connection.prepare("SELECT * FROM Format WHERE songId = ?")
        try {
            _stmt.bindText(1, songId)
            // Only the first matching row is read; no row gives null.
            if (!_stmt.step()) return null
            // Looks a column up by name, which throws if the column is absent, and reads it as a
            // nullable Long; itag is then narrowed to Int.
            fun long(name: String) = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getLong(it) }
            val _mimeType = getColumnIndexOrThrow(_stmt, "mimeType")
            // loudnessDb is read as a double and narrowed to Float.
            val _loudnessDb = getColumnIndexOrThrow(_stmt, "loudnessDb")
            return Format(
                songId = _stmt.getText(getColumnIndexOrThrow(_stmt, "songId")),
                itag = long("itag")?.toInt(),
                mimeType = if (_stmt.isNull(_mimeType)) null else _stmt.getText(_mimeType),
                bitrate = long("bitrate"),
                contentLength = long("contentLength"),
                lastModified = long("lastModified"),
                loudnessDb = if (_stmt.isNull(_loudnessDb)) null else _stmt.getDouble(_loudnessDb).toFloat()
            )
        } finally {
            // Runs on every exit, including the early null return.
            _stmt.close()
        }
    }
}
