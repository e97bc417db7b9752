/*
 * Looks up one playlist by id on a given connection and maps it with readPlaylist. Only the first
 * row is read, no row gives null, and the statement always closes.
 */
package me.bradalia.database

import androidx.sqlite.SQLiteConnection
import app.ixtevik.database.models.Playlist

/**
 * [classId] 8: the playlist with [id], or null.
 */
class PlaylistTableFindByIdLambda(
    private val id: Long,
    private val classId: Int
) : (SQLiteConnection) -> Playlist? {
    override fun invoke(_connection: SQLiteConnection): Playlist? {
        val _stmt = _connection.prepare("SELECT * FROM Playlist WHERE id = ?")
        try {
            _stmt.bindLong(1, id)
            return if (_stmt.step()) readPlaylist(_stmt) else null
        } finally {
            _stmt.close()
        }
    }
}
