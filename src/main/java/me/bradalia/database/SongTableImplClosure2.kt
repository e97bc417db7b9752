/*
 * Binds entity values to, and supplies the SQL text for, single-row DELETE and UPDATE statements
 * over the song library tables. Room's EntityDeleteOrUpdateAdapter asks createQuery for the SQL,
 * then calls bind once per entity before running the statement. Both methods switch on the same
 * classId, fixed at construction and never changed, so each bind branch must fill exactly the
 * placeholders of the matching SQL, in the same order. The entity type passed in must match the
 * branch for classId.
 */
package me.bradalia.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import app.ixtevik.database.models.Album
import app.ixtevik.database.models.Artist
import app.ixtevik.database.models.Format
import app.ixtevik.database.models.Lyrics
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.SearchQuery
import app.ixtevik.database.models.Song
import app.ixtevik.database.models.SongAlbumMap
import app.ixtevik.database.models.SongArtistMap
import app.ixtevik.database.models.SongPlaylistMap

// classId picks which entity, and which delete/update statement, this adapter handles
class SongTableImplClosure2(private val classId: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * Casts the entity to the type for classId and fills placeholders by 1-based index. Passing
     * the wrong type throws ClassCastException. Each nullable field is read into a local first, so
     * it can be null-checked and then bound with bindNull or the typed setter.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: Any
    ): Unit = when(classId) {
        // The DELETE statement has a single placeholder, so only the primary key is bound.
        0 -> with(entity as Song) {
            statement.bindText(1, id)
        }
        // Seven SET values come first, then the WHERE key at index 8. The id is bound twice with
        // the same value, so for id "a1" the statement becomes SET `id` = 'a1', ... WHERE `id` =
        // 'a1' and the key does not change.
        1 -> with(entity as Album) {
            statement.bindText(1, id)
            val title = this.title
            if (title == null) statement.bindNull(2) else statement.bindText(2, title)
            val thumbnailUrl = this.thumbnailUrl
            if (thumbnailUrl == null) statement.bindNull(3) else statement.bindText(3, thumbnailUrl)
            val year = this.year
            if (year == null) statement.bindNull(4) else statement.bindText(4, year)
            val authorsText = this.authorsText
            if (authorsText == null) statement.bindNull(5) else statement.bindText(5, authorsText)
            val shareLink = this.shareLink
            if (shareLink == null) statement.bindNull(6) else statement.bindText(6, shareLink)
            val bookmarkedAt = this.bookmarkedAt
            // bookmarkedAt is bound as an integer, while year is bound as text.
            if (bookmarkedAt == null) statement.bindNull(7) else statement.bindLong(7, bookmarkedAt)
            statement.bindText(8, id)
        }
        // Same bindings as case 1. Only the SQL differs: a plain UPDATE here, against UPDATE OR
        // REPLACE there.
        2 -> with(entity as Album) {
            statement.bindText(1, id)
            val title = this.title
            if (title == null) statement.bindNull(2) else statement.bindText(2, title)
            val thumbnailUrl = this.thumbnailUrl
            if (thumbnailUrl == null) statement.bindNull(3) else statement.bindText(3, thumbnailUrl)
            val year = this.year
            if (year == null) statement.bindNull(4) else statement.bindText(4, year)
            val authorsText = this.authorsText
            if (authorsText == null) statement.bindNull(5) else statement.bindText(5, authorsText)
            val shareLink = this.shareLink
            if (shareLink == null) statement.bindNull(6) else statement.bindText(6, shareLink)
            val bookmarkedAt = this.bookmarkedAt
            if (bookmarkedAt == null) statement.bindNull(7) else statement.bindLong(7, bookmarkedAt)
            statement.bindText(8, id)
        }
        // Six SET values, then the WHERE id at index 7.
        3 -> with(entity as Artist) {
            statement.bindText(1, id)
            val name = this.name
            if (name == null) statement.bindNull(2) else statement.bindText(2, name)
            val thumbnailUrl = this.thumbnailUrl
            if (thumbnailUrl == null) statement.bindNull(3) else statement.bindText(3, thumbnailUrl)
            val timestamp = this.timestamp
            if (timestamp == null) statement.bindNull(4) else statement.bindLong(4, timestamp)
            val bookmarkedAt = this.bookmarkedAt
            if (bookmarkedAt == null) statement.bindNull(5) else statement.bindLong(5, bookmarkedAt)
            // The boolean is stored as the integer 1 or 0.
            statement.bindLong(6, if (isYoutubeArtist) 1L else 0L)
            statement.bindText(7, id)
        }
        // Same bindings as case 3. The SQL is a plain UPDATE instead of UPDATE OR ABORT.
        4 -> with(entity as Artist) {
            statement.bindText(1, id)
            val name = this.name
            if (name == null) statement.bindNull(2) else statement.bindText(2, name)
            val thumbnailUrl = this.thumbnailUrl
            if (thumbnailUrl == null) statement.bindNull(3) else statement.bindText(3, thumbnailUrl)
            val timestamp = this.timestamp
            if (timestamp == null) statement.bindNull(4) else statement.bindLong(4, timestamp)
            val bookmarkedAt = this.bookmarkedAt
            if (bookmarkedAt == null) statement.bindNull(5) else statement.bindLong(5, bookmarkedAt)
            statement.bindLong(6, if (isYoutubeArtist) 1L else 0L)
            statement.bindText(7, id)
        }
        // Format rows are keyed by songId, which fills both the first SET slot and the WHERE slot
        // at index 8.
        5 -> with(entity as Format) {
            statement.bindText(1, songId)
            val itag = this.itag
            // itag is widened with toLong, because bindLong is the only integer setter used here.
            if (itag == null) statement.bindNull(2) else statement.bindLong(2, itag.toLong())
            val mimeType = this.mimeType
            if (mimeType == null) statement.bindNull(3) else statement.bindText(3, mimeType)
            val bitrate = this.bitrate
            if (bitrate == null) statement.bindNull(4) else statement.bindLong(4, bitrate)
            val contentLength = this.contentLength
            if (contentLength == null) statement.bindNull(5) else statement.bindLong(5, contentLength)
            val lastModified = this.lastModified
            if (lastModified == null) statement.bindNull(6) else statement.bindLong(6, lastModified)
            val loudnessDb = this.loudnessDb
            if (loudnessDb == null) statement.bindNull(7) else statement.bindDouble(7, loudnessDb.toDouble())
            statement.bindText(8, songId)
        }
        // Two value columns sit between the two songId bindings, putting the WHERE key at index 4.
        6 -> with(entity as Lyrics) {
            statement.bindText(1, songId)
            val fixed = this.fixed
            if (fixed == null) statement.bindNull(2) else statement.bindText(2, fixed)
            val synced = this.synced
            if (synced == null) statement.bindNull(3) else statement.bindText(3, synced)
            statement.bindText(4, songId)
        }
        // Deletes by the numeric playlist id alone.
        7 -> with(entity as Playlist) {
            statement.bindLong(1, id)
        }
        // The UPDATE lists name first and id last, so the bind order follows the SQL rather than
        // the key-first order of the other branches: id fills index 5 (SET) and index 6 (WHERE).
        8 -> with(entity as Playlist) {
            statement.bindText(1, name)
            val browseId = this.browseId
            if (browseId == null) statement.bindNull(2) else statement.bindText(2, browseId)
            // Both flags are stored as 1 or 0.
            statement.bindLong(3, if (isEditable) 1L else 0L)
            statement.bindLong(4, if (isYoutubePlaylist) 1L else 0L)
            statement.bindLong(5, id)
            statement.bindLong(6, id)
        }
        // Deletes a search query by its numeric id.
        9 -> with(entity as SearchQuery) {
            statement.bindLong(1, id)
        }
        // Composite key. songId and albumId are set at indices 1–2 and matched again in the WHERE
        // clause at 4–5, with position in between.
        10 -> with(entity as SongAlbumMap) {
            statement.bindText(1, songId)
            statement.bindText(2, albumId)
            statement.bindLong(3, position.toLong())
            statement.bindText(4, songId)
            statement.bindText(5, albumId)
        }
        // Only the two key columns exist here, so the update rewrites them to the values it
        // matches on.
        11 -> with(entity as SongArtistMap) {
            statement.bindText(1, songId)
            statement.bindText(2, artistId)
            statement.bindText(3, songId)
            statement.bindText(4, artistId)
        }
        // Five SET values, then the composite key songId and playlistId at indices 6 and 7.
        12 -> with(entity as SongPlaylistMap) {
            statement.bindText(1, songId)
            statement.bindLong(2, playlistId)
            statement.bindLong(3, position.toLong())
            val setVideoId = this.setVideoId
            if (setVideoId == null) statement.bindNull(4) else statement.bindText(4, setVideoId)
            val dateAdded = this.dateAdded
            if (dateAdded == null) statement.bindNull(5) else statement.bindLong(5, dateAdded)
            statement.bindText(6, songId)
            statement.bindLong(7, playlistId)
        }
        // title and totalPlayTimeMs are bound without a null check. The other text and time fields
        // may be null.
        13 -> with(entity as Song) {
            statement.bindText(1, id)
            statement.bindText(2, title)
            val artistsText = this.artistsText
            if (artistsText == null) statement.bindNull(3) else statement.bindText(3, artistsText)
            val durationText = this.durationText
            if (durationText == null) statement.bindNull(4) else statement.bindText(4, durationText)
            val thumbnailUrl = this.thumbnailUrl
            if (thumbnailUrl == null) statement.bindNull(5) else statement.bindText(5, thumbnailUrl)
            val likedAt = this.likedAt
            if (likedAt == null) statement.bindNull(6) else statement.bindLong(6, likedAt)
            statement.bindLong(7, totalPlayTimeMs)
            statement.bindText(8, id)
        }
        else -> with(entity as Song) {
            // Any classId outside 0–13 lands here. The bindings are the same as case 13, paired
            // with a plain UPDATE.
            statement.bindText(1, id)
            statement.bindText(2, title)
            val artistsText = this.artistsText
            if (artistsText == null) statement.bindNull(3) else statement.bindText(3, artistsText)
            val durationText = this.durationText
            if (durationText == null) statement.bindNull(4) else statement.bindText(4, durationText)
            val thumbnailUrl = this.thumbnailUrl
            if (thumbnailUrl == null) statement.bindNull(5) else statement.bindText(5, thumbnailUrl)
            val likedAt = this.likedAt
            if (likedAt == null) statement.bindNull(6) else statement.bindLong(6, likedAt)
            statement.bindLong(7, totalPlayTimeMs)
            statement.bindText(8, id)
        }
    }


    /**
     * Returns the SQL for classId. An UPDATE with no conflict clause uses SQLite's default ABORT
     * behaviour, so on a constraint violation the statement fails and its changes are rolled back.
     */
    override fun createQuery(): String = when(classId) {
        0 ->"DELETE FROM `Song` WHERE `id` = ?"
        // With OR REPLACE, a row that would clash on a unique key, such as another Album whose id
        // already holds the new value, is deleted before this row is updated.
        1 ->"UPDATE OR REPLACE `Album` SET `id` = ?,`title` = ?,`thumbnailUrl` = ?,`year` = ?,`authorsText` = ?,`shareLink` = ?,`bookmarkedAt` = ? WHERE `id` = ?"
        2 ->"UPDATE `Album` SET `id` = ?,`title` = ?,`thumbnailUrl` = ?,`year` = ?,`authorsText` = ?,`shareLink` = ?,`bookmarkedAt` = ? WHERE `id` = ?"
        // OR ABORT names SQLite's default explicitly, so this behaves like the plain UPDATE in
        // case 4.
        3 ->"UPDATE OR ABORT `Artist` SET `id` = ?,`name` = ?,`thumbnailUrl` = ?,`timestamp` = ?,`bookmarkedAt` = ?,`isYoutubeArtist` = ? WHERE `id` = ?"
        4 ->"UPDATE `Artist` SET `id` = ?,`name` = ?,`thumbnailUrl` = ?,`timestamp` = ?,`bookmarkedAt` = ?,`isYoutubeArtist` = ? WHERE `id` = ?"
        5 ->"UPDATE `Format` SET `songId` = ?,`itag` = ?,`mimeType` = ?,`bitrate` = ?,`contentLength` = ?,`lastModified` = ?,`loudnessDb` = ? WHERE `songId` = ?"
        6 ->"UPDATE `Lyrics` SET `songId` = ?,`fixed` = ?,`synced` = ? WHERE `songId` = ?"
        7 ->"DELETE FROM `Playlist` WHERE `id` = ?"
        // The six placeholders here match the six bindings in case 8: five SET values and the
        // WHERE id.
        8 ->"UPDATE OR ABORT `Playlist` SET `name` = ?,`browseId` = ?,`isEditable` = ?,`isYoutubePlaylist` = ?,`id` = ? WHERE `id` = ?"
        9 ->"DELETE FROM `SearchQuery` WHERE `id` = ?"
        10 ->"UPDATE `SongAlbumMap` SET `songId` = ?,`albumId` = ?,`position` = ? WHERE `songId` = ? AND `albumId` = ?"
        11 ->"UPDATE `SongArtistMap` SET `songId` = ?,`artistId` = ? WHERE `songId` = ? AND `artistId` = ?"
        // OR REPLACE lets an update that collides with an existing songId and playlistId pair
        // delete that pair's row.
        12 ->"UPDATE OR REPLACE `SongPlaylistMap` SET `songId` = ?,`playlistId` = ?,`position` = ?,`setVideoId` = ?,`dateAdded` = ? WHERE `songId` = ? AND `playlistId` = ?"
        // Eight placeholders, matching the eight bindings of case 13 and of the else branch.
        13 ->"UPDATE OR REPLACE `Song` SET `id` = ?,`title` = ?,`artistsText` = ?,`durationText` = ?,`thumbnailUrl` = ?,`likedAt` = ?,`totalPlayTimeMs` = ? WHERE `id` = ?"
        else -> "UPDATE `Song` SET `id` = ?,`title` = ?,`artistsText` = ?,`durationText` = ?,`thumbnailUrl` = ?,`likedAt` = ?,`totalPlayTimeMs` = ? WHERE `id` = ?"
    }
}
