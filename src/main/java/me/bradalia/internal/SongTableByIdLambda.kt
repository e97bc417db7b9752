package me.bradalia.internal

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import me.bradalia.database.readSong

/**
 * Song queries on one song by [songId]; [classId] picks the body: 6 the song, 8 whether it is liked,
 * 9 likes it, 10 its like time, else (11) toggles the like. Writes return the changed row count.
 */
@Suppress("UNCHECKED_CAST")
class SongTableByIdLambda<R>(
    private val songId: String,
    private val classId: Int
) : (SQLiteConnection) -> R {
    override fun invoke(_connection: SQLiteConnection): R {
        val _sql = when (classId) {
            6 -> "SELECT * FROM Song WHERE id = ?"
            8 -> "SELECT likedAt IS NOT NULL FROM Song WHERE id = ?"
            9 -> "UPDATE Song SET likedAt = ? WHERE id = ?"
            10 -> "SELECT likedAt FROM Song WHERE id = ?"
            else -> "UPDATE Song SET likedAt = CASE WHEN likedAt IS NULL THEN ? ELSE NULL END WHERE id = ?"
        }
        val _stmt = _connection.prepare(_sql)
        try {
            if (classId == 9 || classId > 10) {
                _stmt.bindLong(1, System.currentTimeMillis())
                _stmt.bindText(2, songId)
                _stmt.step()
                return getTotalChangedRows(_connection) as R
            }
            _stmt.bindText(1, songId)
            val found = _stmt.step()
            return when (classId) {
                6 -> if (found) readSong(_stmt) else null
                8 -> found && _stmt.getLong(0) != 0L
                else -> if (!found || _stmt.isNull(0)) null else _stmt.getLong(0)
            } as R
        } finally {
            _stmt.close()
        }
    }
}
