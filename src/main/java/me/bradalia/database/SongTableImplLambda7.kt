/*
 * Runs one of several fixed read queries against a SQLite connection, or one graphics-layer
 * update, behind a single Function1 whose branch is picked by classId. The constructor stores
 * classId and flag, and each call to invoke casts its argument to whatever the chosen branch
 * needs. The caller must pass a SQLiteConnection for the query branches and a
 * ReusableGraphicsLayerScope for branch 1. Each query branch prepares a statement and binds flag
 * as the play-time threshold and Int.MAX_VALUE as the row limit. It then maps every row into Song
 * or Format-plus-Song objects and closes the statement before the list goes back to the caller.
 */
package me.bradalia.database

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.ixtevik.database.models.Format
import app.ixtevik.database.models.Song

import me.bradalia.database.ext.FormatWithSong

/**
 * Holds no state beyond the two constructor values, so one instance can be invoked any number of
 * times. Every query branch prepares and closes its own statement on each call, and nothing
 * carries over between calls.
 */
@Suppress("CyclomaticComplexMethod")
class SongTableImplLambda7 : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases, and any other value,
     * negative ones included, falls to the random-order song query.
     */
    val classId: Int
    /**
     * In the query branches it becomes the minimum totalPlayTimeMs: 1 when true and 0 when false.
     * In branch 1 it picks a rotation of 90 or 0 degrees.
     */
    val flag: Boolean

    /**
     * Takes flag first and classId second, the reverse of the field declaration order, so callers
     * passing arguments by position must keep that order.
     */
    constructor(
        flag: Boolean,
        classId: Int
    ) {
        this.classId = classId
        this.flag = flag
    }

    /**
     * Returns a MutableList<Song> for branches 0, 4 and the default, a MutableList<FormatWithSong>
     * for branches 2 and 3, and Unit for branch 1. The static type is Any?, so the caller casts
     * the result according to the classId it built the instance with. An argument of the wrong
     * type makes the cast in the chosen branch throw ClassCastException before any database work
     * starts.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun invoke(p1: Any?): Any? {
        // Used as a statement. Every branch ends in a return or lets an exception escape from its
        // try, so control never falls out of the when.
        when (this.classId) {
            0 -> {
                // Lists songs ordered by the timestamp of their joined events. The LEFT JOIN keeps
                // songs with no events, and their NULL timestamp sorts ahead of all others in
                // SQLite's ascending order. DISTINCT compares only the selected Song columns, so a
                // song with several events comes back once.
                val _sql: String = "\n        SELECT DISTINCT S.* \n        FROM Song S \n        LEFT JOIN Event E ON E.songId = S.id \n        WHERE totalPlayTimeMs >= ?\n        ORDER BY E.timestamp\n        LIMIT ?\n    "
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                // The statement is prepared outside the try, so a failing prepare leaves nothing
                // to close. Once the statement exists, the finally below closes it on both a
                // normal return and an exception.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Parameters are 1-based. With flag true only songs played for at least 1 ms
                    // pass. With flag false the bound is 0, which admits every song whose total is
                    // not negative.
                    _stmt.bindLong(1, if (this.flag) 1L else 0L)
                    // Binding Int.MAX_VALUE, 2147483647, as the LIMIT leaves the row count
                    // uncapped for any realistic table while still filling the placeholder that
                    // the SQL requires.
                    _stmt.bindLong(2, Int.MAX_VALUE.toLong())
                    // Column positions are looked up once by name before stepping, so the per-row
                    // reads below are plain index accesses. A missing column throws here, before
                    // any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfArtistsText: Int = getColumnIndexOrThrow(_stmt, "artistsText")
                    val _columnIndexOfDurationText: Int = getColumnIndexOrThrow(_stmt, "durationText")
                    val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                    val _columnIndexOfLikedAt: Int = getColumnIndexOrThrow(_stmt, "likedAt")
                    val _columnIndexOfTotalPlayTimeMs: Int = getColumnIndexOrThrow(_stmt, "totalPlayTimeMs")
                    // A fresh list is built on every call and handed to the caller. No reference
                    // to it is kept after returning.
                    val _result: MutableList<Song> = mutableListOf<Song>()
                    // step advances to the next row and returns false after the last one, so a
                    // query matching nothing yields an empty list.
                    while (_stmt.step()) {
                        val _item: Song
                        val _tmpId: String
                        // id and title are read without a null check, matching the non-null String
                        // fields they fill. The nullable columns after them go through isNull
                        // first, so a SQL NULL becomes a Kotlin null rather than a default value.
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
                        // totalPlayTimeMs is the column the WHERE clause filtered on, and it is
                        // read as a non-null Long.
                        val _tmpTotalPlayTimeMs: Long
                        _tmpTotalPlayTimeMs = _stmt.getLong(_columnIndexOfTotalPlayTimeMs)
                        // The arguments follow Song's parameter order: id, title, artistsText,
                        // durationText, thumbnailUrl, likedAt, totalPlayTimeMs. The order of the
                        // reads above is free, but this call must keep that sequence.
                        _item = Song(_tmpId, _tmpTitle, _tmpArtistsText, _tmpDurationText, _tmpThumbnailUrl, _tmpLikedAt, _tmpTotalPlayTimeMs)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Runs after the list is fully built, so the returned list already holds every
                    // row before the statement is released.
                    _stmt.close()
                }
            }
            // The only branch that touches no database. It sets the layer's Z rotation and returns
            // Unit.
            1 -> {
                val scope: ReusableGraphicsLayerScope = p1 as ReusableGraphicsLayerScope
                // rotationZ is in degrees, so flag true turns the content a quarter turn and false
                // leaves it unrotated. The value is written on every call, whatever it was before.
                scope.rotationZ = if(this.flag) 90.0f else 0.0f
                return Unit
            }
            2 -> {
                // Pairs each format with its song, ordered by album title with a leading
                // 'modified:' removed, so 'modified:Blue' sorts as 'Blue'. LENGTH('modified:') is
                // 9, so SUBSTR starts at character 10. The inner JOIN drops formats with no
                // matching song, while the LEFT JOINs keep songs with no album, whose NULL sort
                // key puts them first.
                val _sql: String = "\n        SELECT DISTINCT F.*, S.*\n        FROM Format F\n        JOIN Song S ON S.id = F.songId\n        LEFT JOIN SongAlbumMap sam ON sam.songId = S.id\n        LEFT JOIN Album A ON A.id = sam.albumId\n        WHERE totalPlayTimeMs >= ?\n        ORDER BY \n            CASE \n                WHEN A.title LIKE 'modified:%' THEN SUBSTR(A.title, LENGTH('modified:') + 1)\n                ELSE A.title\n            END\n        LIMIT ?\n    "
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.bindLong(1, if (this.flag) 1L else 0L)
                    _stmt.bindLong(2, Int.MAX_VALUE.toLong())
                    // The first seven lookups cover the Format columns and the last seven the Song
                    // columns. Both sets come from one row because the query selects F.* and S.*
                    // together.
                    val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
                    val _columnIndexOfItag: Int = getColumnIndexOrThrow(_stmt, "itag")
                    val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                    val _columnIndexOfBitrate: Int = getColumnIndexOrThrow(_stmt, "bitrate")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "contentLength")
                    val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                    val _columnIndexOfLoudnessDb: Int = getColumnIndexOrThrow(_stmt, "loudnessDb")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfArtistsText: Int = getColumnIndexOrThrow(_stmt, "artistsText")
                    val _columnIndexOfDurationText: Int = getColumnIndexOrThrow(_stmt, "durationText")
                    val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                    val _columnIndexOfLikedAt: Int = getColumnIndexOrThrow(_stmt, "likedAt")
                    val _columnIndexOfTotalPlayTimeMs: Int = getColumnIndexOrThrow(_stmt, "totalPlayTimeMs")
                    // Holds one entry per distinct format-and-song row. A song mapped to several
                    // albums still gives one entry per format, because DISTINCT compares only the
                    // selected F and S columns.
                    val _result: MutableList<FormatWithSong> = mutableListOf<FormatWithSong>()
                    while (_stmt.step()) {
                        val _item: FormatWithSong
                        // The Format is assembled first, from its own column indices, and kept
                        // apart from the Song built below from a separate set of columns.
                        val _tmpFormat: Format
                        val _tmpSongId: String
                        _tmpSongId = _stmt.getText(_columnIndexOfSongId)
                        val _tmpItag: Int?
                        if (_stmt.isNull(_columnIndexOfItag)) {
                            _tmpItag = null
                        } else {
                            // itag is read as a Long and then narrowed with toInt to fill the Int?
                            // field.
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
                            // loudnessDb is read as a double and narrowed to Float. A SQL NULL
                            // stays null rather than becoming 0.
                            _tmpLoudnessDb = _stmt.getDouble(_columnIndexOfLoudnessDb).toFloat()
                        }
                        // Format's arguments run songId, itag, mimeType, bitrate, contentLength,
                        // lastModified, loudnessDb, mirroring the lookups above.
                        _tmpFormat = Format(_tmpSongId, _tmpItag, _tmpMimeType, _tmpBitrate, _tmpContentLength, _tmpLastModified, _tmpLoudnessDb)
                        val _tmpSong: Song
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
                        _tmpTotalPlayTimeMs = _stmt.getLong(_columnIndexOfTotalPlayTimeMs)
                        _tmpSong = Song(_tmpId, _tmpTitle, _tmpArtistsText, _tmpDurationText, _tmpThumbnailUrl, _tmpLikedAt, _tmpTotalPlayTimeMs)
                        // The Song wrapped here has an id equal to the format's songId, because
                        // the JOIN condition requires it.
                        _item = FormatWithSong(_tmpFormat, _tmpSong)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                // Uses the same row mapping as branch 2 but orders by the timestamp of events
                // joined on the format's songId. Formats whose song has no events get a NULL
                // timestamp and sort first. DISTINCT over F.* and S.* returns one row per format
                // even when its song has many events.
                val _sql: String = "\n        SELECT DISTINCT F.*, S.*\n        FROM Format F\n        JOIN Song S ON S.id = F.songId\n        LEFT JOIN Event E ON E.songId = F.songId \n        WHERE totalPlayTimeMs >= ?\n        ORDER BY E.timestamp\n        LIMIT ?\n    "
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The threshold from flag and the Int.MAX_VALUE limit are bound exactly as in
                    // the other query branches, since the placeholders appear in the same order.
                    _stmt.bindLong(1, if (this.flag) 1L else 0L)
                    _stmt.bindLong(2, Int.MAX_VALUE.toLong())
                    val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
                    val _columnIndexOfItag: Int = getColumnIndexOrThrow(_stmt, "itag")
                    val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                    val _columnIndexOfBitrate: Int = getColumnIndexOrThrow(_stmt, "bitrate")
                    val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "contentLength")
                    val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                    val _columnIndexOfLoudnessDb: Int = getColumnIndexOrThrow(_stmt, "loudnessDb")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfArtistsText: Int = getColumnIndexOrThrow(_stmt, "artistsText")
                    val _columnIndexOfDurationText: Int = getColumnIndexOrThrow(_stmt, "durationText")
                    val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                    val _columnIndexOfLikedAt: Int = getColumnIndexOrThrow(_stmt, "likedAt")
                    val _columnIndexOfTotalPlayTimeMs: Int = getColumnIndexOrThrow(_stmt, "totalPlayTimeMs")
                    val _result: MutableList<FormatWithSong> = mutableListOf<FormatWithSong>()
                    // Each row gives one Format and one Song, built in that order and wrapped
                    // together as in branch 2.
                    while (_stmt.step()) {
                        val _item: FormatWithSong
                        val _tmpFormat: Format
                        val _tmpSongId: String
                        _tmpSongId = _stmt.getText(_columnIndexOfSongId)
                        val _tmpItag: Int?
                        if (_stmt.isNull(_columnIndexOfItag)) {
                            _tmpItag = null
                        } else {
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
                            _tmpLoudnessDb = _stmt.getDouble(_columnIndexOfLoudnessDb).toFloat()
                        }
                        _tmpFormat = Format(_tmpSongId, _tmpItag, _tmpMimeType, _tmpBitrate, _tmpContentLength, _tmpLastModified, _tmpLoudnessDb)
                        val _tmpSong: Song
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
                        _tmpTotalPlayTimeMs = _stmt.getLong(_columnIndexOfTotalPlayTimeMs)
                        _tmpSong = Song(_tmpId, _tmpTitle, _tmpArtistsText, _tmpDurationText, _tmpThumbnailUrl, _tmpLikedAt, _tmpTotalPlayTimeMs)
                        // Entries are added in the order the query returns them, so the
                        // event-timestamp ordering carries straight into the list.
                        _item = FormatWithSong(_tmpFormat, _tmpSong)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                // The song-only counterpart of branch 2, with the same album-title ordering and
                // 'modified:' prefix stripping. With no Format join, songs that have no Format
                // rows are included here, and each song appears once because DISTINCT covers only
                // S.*.
                val _sql: String = "\n        SELECT DISTINCT S.*\n        FROM Song S\n        LEFT JOIN SongAlbumMap sam ON sam.songId = S.id\n        LEFT JOIN Album A ON A.id = sam.albumId\n        WHERE totalPlayTimeMs >= ?\n        ORDER BY \n            CASE \n                WHEN A.title LIKE 'modified:%' THEN SUBSTR(A.title, LENGTH('modified:') + 1)\n                ELSE A.title\n            END\n        LIMIT ?\n    "
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.bindLong(1, if (this.flag) 1L else 0L)
                    _stmt.bindLong(2, Int.MAX_VALUE.toLong())
                    // The column lookups and row mapping from here on match branch 0. Only the
                    // SQL, and therefore the row order, differs.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfArtistsText: Int = getColumnIndexOrThrow(_stmt, "artistsText")
                    val _columnIndexOfDurationText: Int = getColumnIndexOrThrow(_stmt, "durationText")
                    val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                    val _columnIndexOfLikedAt: Int = getColumnIndexOrThrow(_stmt, "likedAt")
                    val _columnIndexOfTotalPlayTimeMs: Int = getColumnIndexOrThrow(_stmt, "totalPlayTimeMs")
                    // The list keeps the album-title order produced by the query.
                    val _result: MutableList<Song> = mutableListOf<Song>()
                    while (_stmt.step()) {
                        val _item: Song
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
                        _tmpTotalPlayTimeMs = _stmt.getLong(_columnIndexOfTotalPlayTimeMs)
                        // Built from the same seven columns, in the same order, as in branch 0.
                        _item = Song(_tmpId, _tmpTitle, _tmpArtistsText, _tmpDurationText, _tmpThumbnailUrl, _tmpLikedAt, _tmpTotalPlayTimeMs)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // The fallback for any classId outside 0 to 4. It reads straight from Song with
                // ORDER BY RANDOM(), so two calls on the same instance can return the same songs
                // in different orders. No join is involved here.
                val _sql: String = "\n        SELECT DISTINCT * \n        FROM Song \n        WHERE totalPlayTimeMs >= ?\n        ORDER BY RANDOM()\n        LIMIT ?\n    "
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The threshold binding works as in the other branches: 1 keeps only songs
                    // with some play time, 0 keeps every song whose total is not negative.
                    _stmt.bindLong(1, if (this.flag) 1L else 0L)
                    _stmt.bindLong(2, Int.MAX_VALUE.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfArtistsText: Int = getColumnIndexOrThrow(_stmt, "artistsText")
                    val _columnIndexOfDurationText: Int = getColumnIndexOrThrow(_stmt, "durationText")
                    val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                    val _columnIndexOfLikedAt: Int = getColumnIndexOrThrow(_stmt, "likedAt")
                    val _columnIndexOfTotalPlayTimeMs: Int = getColumnIndexOrThrow(_stmt, "totalPlayTimeMs")
                    val _result: MutableList<Song> = mutableListOf<Song>()
                    // Rows arrive already shuffled by the database, so the loop just maps them in
                    // arrival order.
                    while (_stmt.step()) {
                        val _item: Song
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
                        _tmpTotalPlayTimeMs = _stmt.getLong(_columnIndexOfTotalPlayTimeMs)
                        _item = Song(_tmpId, _tmpTitle, _tmpArtistsText, _tmpDurationText, _tmpThumbnailUrl, _tmpLikedAt, _tmpTotalPlayTimeMs)
                        _result.add(_item)
                    }
                    // Each call reshuffles, and no result is cached between invocations.
                    return _result
                } finally {
                    // Releases the statement whether the mapping finished or threw partway through
                    // the rows.
                    _stmt.close()
                }
            }
        }
    }
}
