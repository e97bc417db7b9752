/*
 * Runs one SQL join of Format rows with their Song rows on a connection supplied by the caller,
 * and turns each result row into a FormatWithSong that pairs a Format with a Song. The class is
 * itself a function from SQLiteConnection to a list, so it can be passed to anything that runs a
 * block against a connection. Column positions are looked up by name once, then the rows are
 * stepped through and read field by field, and the prepared statement is closed on every exit.
 */
package me.bradalia.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.ixtevik.database.models.Format
import app.ixtevik.database.models.Song

import androidx.room.util.getColumnIndexOrThrow

import me.bradalia.database.ext.FormatWithSong

// Loads every format joined with its song
class FormatWithSongQuery(
    private val playedOnly: Boolean,
    private val limit: Int
) : Function1<SQLiteConnection, List<Any?>> {
    /**
     * Each call prepares, binds and closes its own statement and returns a new list. When no row
     * matches, the list is empty.
     */
    override fun invoke(connection: SQLiteConnection): List<Any?> {
        // playedOnly binds the minimum totalPlayTimeMs. True binds 1, so only rows with at least 1
        // ms played qualify; false binds 0, so rows with 0 or more qualify. Rows come back in Song
        // ROWID order, and DISTINCT drops rows whose selected columns are all equal.
        val _sql = "\n        SELECT DISTINCT F.*, S.* \n        FROM Format F\n        JOIN Song S ON S.id = F.songId\n        WHERE totalPlayTimeMs >= ?\n        ORDER BY S.ROWID \n        LIMIT ?\n    "
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            _stmt.bindLong(1, if (playedOnly) 1 else 0)
            // LIMIT caps the row count after ordering; the Int is widened to Long only because the
            // binder takes a Long.
            _stmt.bindLong(2, limit.toLong())
            // Indexes are looked up once per call rather than once per row. If a name is missing
            // from the result, the lookup throws, and the finally block still closes the
            // statement.
            val _columnIndexOfSongId = getColumnIndexOrThrow(_stmt, "songId")
            val _columnIndexOfItag = getColumnIndexOrThrow(_stmt, "itag")
            val _columnIndexOfMimeType = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfBitrate = getColumnIndexOrThrow(_stmt, "bitrate")
            val _columnIndexOfContentLength = getColumnIndexOrThrow(_stmt, "contentLength")
            val _columnIndexOfLastModified = getColumnIndexOrThrow(_stmt, "lastModified")
            val _columnIndexOfLoudnessDb = getColumnIndexOrThrow(_stmt, "loudnessDb")
            // This is the Song key; because of the join condition it holds the same value as
            // songId.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfArtistsText = getColumnIndexOrThrow(_stmt, "artistsText")
            val _columnIndexOfDurationText = getColumnIndexOrThrow(_stmt, "durationText")
            val _columnIndexOfThumbnailUrl = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _columnIndexOfLikedAt = getColumnIndexOrThrow(_stmt, "likedAt")
            val _columnIndexOfTotalPlayTimeMs = getColumnIndexOrThrow(_stmt, "totalPlayTimeMs")
            val _result = mutableListOf<FormatWithSong>()
            while (_stmt.step()) {
                val _item: FormatWithSong
                val _tmpFormat: Format
                val _tmpSongId: String
                // songId, id, title and totalPlayTimeMs are read with no isNull check, so their
                // non-null types depend on those columns always holding a value.
                _tmpSongId = _stmt.getText(_columnIndexOfSongId)
                // Nullable columns are checked with isNull first, because a NULL read through
                // getLong or getDouble comes back as 0 and could not be told apart from a real
                // zero.
                val _tmpItag: Int?
                if (_stmt.isNull(_columnIndexOfItag)) {
                    _tmpItag = null
                } else {
                    // The 64-bit value is narrowed to Int, so anything outside the Int range
                    // wraps; for example, 4294967297 becomes 1.
                    _tmpItag = _stmt.getLong(_columnIndexOfItag).toInt()
                }
                val _tmpMimeType: String?
                if (_stmt.isNull(_columnIndexOfMimeType)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                }
                val _tmpBitrate: Long?
                if (_stmt.isNull(_columnIndexOfBitrate)) {
                    _tmpBitrate = null
                } else {
                    _tmpBitrate = _stmt.getLong(_columnIndexOfBitrate)
                }
                val _tmpContentLength: Long?
                if (_stmt.isNull(_columnIndexOfContentLength)) {
                    _tmpContentLength = null
                } else {
                    _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
                }
                val _tmpLastModified: Long?
                if (_stmt.isNull(_columnIndexOfLastModified)) {
                    _tmpLastModified = null
                } else {
                    _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
                }
                val _tmpLoudnessDb: Float?
                if (_stmt.isNull(_columnIndexOfLoudnessDb)) {
                    _tmpLoudnessDb = null
                } else {
                    // Narrowing to Float keeps about seven significant digits, so -7.123456789
                    // becomes roughly -7.123457.
                    _tmpLoudnessDb = _stmt.getDouble(_columnIndexOfLoudnessDb).toFloat()
                }
                _tmpFormat =
                    Format(
                        songId = _tmpSongId,
                        itag = _tmpItag,
                        mimeType = _tmpMimeType,
                        bitrate = _tmpBitrate,
                        contentLength = _tmpContentLength,
                        lastModified = _tmpLastModified,
                        loudnessDb = _tmpLoudnessDb
                    )
                val _tmp: Song
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpArtistsText: String?
                if (_stmt.isNull(_columnIndexOfArtistsText)) {
                    _tmpArtistsText = null
                } else {
                    _tmpArtistsText = _stmt.getText(_columnIndexOfArtistsText)
                }
                val _tmpDurationText: String?
                if (_stmt.isNull(_columnIndexOfDurationText)) {
                    _tmpDurationText = null
                } else {
                    _tmpDurationText = _stmt.getText(_columnIndexOfDurationText)
                }
                val _tmpThumbnailUrl: String?
                if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null
                } else {
                    _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                }
                val _tmpLikedAt: Long?
                if (_stmt.isNull(_columnIndexOfLikedAt)) {
                    _tmpLikedAt = null
                } else {
                    _tmpLikedAt = _stmt.getLong(_columnIndexOfLikedAt)
                }
                val _tmpTotalPlayTimeMs: Long
                // This is the column the WHERE clause filtered on, so each value is at least the
                // bound minimum.
                _tmpTotalPlayTimeMs = _stmt.getLong(_columnIndexOfTotalPlayTimeMs)
                _tmp =
                    Song(
                        id = _tmpId,
                        title = _tmpTitle,
                        artistsText = _tmpArtistsText,
                        durationText = _tmpDurationText,
                        thumbnailUrl = _tmpThumbnailUrl,
                        likedAt = _tmpLikedAt,
                        totalPlayTimeMs = _tmpTotalPlayTimeMs
                    )
                _item = FormatWithSong(_tmpFormat, _tmp)
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs on success and on any exception, so the statement never outlives the call.
            _stmt.close()
        }
    }
}
