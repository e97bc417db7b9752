/*
 * Builds playlist previews on a given connection. One query joins each playlist to its song links,
 * and readPlaylist maps the playlist columns, which the find-by-id lookup also uses.
 */
package me.bradalia.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.PlaylistPreview

/**
 * [classId] 11: every playlist with the number of songs mapped into it, in creation order.
 */
class PlaylistTableAllAsPreviewLambda(
    private val classId: Int
) : (SQLiteConnection) -> List<PlaylistPreview> {
    override fun invoke(_connection: SQLiteConnection): List<PlaylistPreview> {
        // The LEFT JOIN keeps playlists that have no songs, and COUNT skips their null songId. So
        // an empty playlist gets 0, and one with three links gets 3.
        val _stmt = _connection.prepare(
            "SELECT P.*, COUNT(M.songId) AS songCount FROM Playlist P LEFT JOIN SongPlaylistMap M ON M.playlistId = P.id GROUP BY P.id ORDER BY P.id"
        )
        try {
            val _songCount = getColumnIndexOrThrow(_stmt, "songCount")
            val _result = mutableListOf<PlaylistPreview>()
            // The count comes back as a Long and is narrowed to Int.
            while (_stmt.step()) _result.add(PlaylistPreview(readPlaylist(_stmt), _stmt.getLong(_songCount).toInt()))
            return _result
        } finally {
            _stmt.close()
        }
    }
}

// Maps the current row of a SELECT * FROM Playlist
internal fun readPlaylist(_stmt: SQLiteStatement): Playlist {
    val _browseId = getColumnIndexOrThrow(_stmt, "browseId")
    // Flag columns are stored as integers, and any nonzero value reads as true; a missing column
    // throws.
    return Playlist(
        name = _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
        browseId = if (_stmt.isNull(_browseId)) null else _stmt.getText(_browseId),
        isEditable = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isEditable")) != 0L,
        isYoutubePlaylist = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isYoutubePlaylist")) != 0L,
        id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "id"))
    )
}
