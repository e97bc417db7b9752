package me.bradalia.internal

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Sets one text column of the song [songId] to [value]: [classId] 6 the title, else (7) the artists.
 * Returns the changed row count.
 */
class SongTableUpdateTextLambda(
    private val value: String,
    private val songId: String,
    private val classId: Int
) : (SQLiteConnection) -> Int {
    override fun invoke(_connection: SQLiteConnection): Int {
        val _sql = if (classId == 6) "UPDATE Song SET title = ? WHERE id = ?" else "UPDATE Song SET artistsText = ? WHERE id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, value)
            _stmt.bindText(2, songId)
            _stmt.step()
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
