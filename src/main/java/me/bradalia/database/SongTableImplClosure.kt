/*
 * A single Room insert adapter serves many tables, and the integer passed at construction decides
 * which one. createQuery returns the INSERT text for that table and conflict policy, and bind
 * fills the statement's positional parameters from an entity cast to the matching model class.
 * Both methods switch on the same classId, so the placeholder order in the SQL and the binding
 * order always match. Values outside 0 to 14 fall back to a plain Song insert. Nullable fields
 * become SQL NULL, booleans become 1 or 0, and ids wrapped in nullif(?, 0) turn a zero into NULL.
 */
package me.bradalia.database

import android.os.Bundle
import android.os.Parcel

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import app.ixtevik.database.models.Album
import app.ixtevik.database.models.Artist
import app.ixtevik.database.models.Event
import app.ixtevik.database.models.Format
import app.ixtevik.database.models.Lyrics
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.SearchQuery
import app.ixtevik.database.models.Song
import app.ixtevik.database.models.SongAlbumMap
import app.ixtevik.database.models.SongArtistMap

import it.eltavan.rimusic.models.QueuedMediaItem

/**
 * classId is fixed for the life of the instance, so every statement it prepares and every entity
 * it binds refer to one table. Passing an entity of another model class makes the cast in bind
 * throw ClassCastException.
 */
class SongTableImplClosure(
    val classId: Int,
): EntityInsertAdapter<Any>() {
    /**
     * Several tables appear twice with different conflict clauses: 0 and else for Song, 1 and 2
     * for Album, 3 and 4 for Artist, 8 and 9 for Playlist, 13 and 14 for SongArtistMap. A plain
     * INSERT uses SQLite's default ABORT, so a duplicate key fails the insert, while OR IGNORE
     * skips the conflicting row silently.
     */
    override fun createQuery(): String {
        return when (classId) {
            // @formatter:off
            0-> "INSERT OR IGNORE INTO `Song` (`id`,`title`,`artistsText`,`durationText`,`thumbnailUrl`,`likedAt`,`totalPlayTimeMs`) VALUES (?,?,?,?,?,?,?)"
            1-> "INSERT OR IGNORE INTO `Album` (`id`,`title`,`thumbnailUrl`,`year`,`authorsText`,`shareLink`,`bookmarkedAt`) VALUES (?,?,?,?,?,?,?)"
            2-> "INSERT INTO `Album` (`id`,`title`,`thumbnailUrl`,`year`,`authorsText`,`shareLink`,`bookmarkedAt`) VALUES (?,?,?,?,?,?,?)"
            3-> "INSERT OR IGNORE INTO `Artist` (`id`,`name`,`thumbnailUrl`,`timestamp`,`bookmarkedAt`,`isYoutubeArtist`) VALUES (?,?,?,?,?,?)"
            4-> "INSERT INTO `Artist` (`id`,`name`,`thumbnailUrl`,`timestamp`,`bookmarkedAt`,`isYoutubeArtist`) VALUES (?,?,?,?,?,?)"
            // nullif(?, 0) stores a bound id of 0 as NULL, so SQLite can choose the row id if that
            // column is the integer primary key. A bound id of 7 stays 7.
            5-> "INSERT OR IGNORE INTO `Event` (`songId`,`timestamp`,`playTime`,`id`) VALUES (?,?,?,nullif(?, 0))"
            6-> "INSERT INTO `Format` (`songId`,`itag`,`mimeType`,`bitrate`,`contentLength`,`lastModified`,`loudnessDb`) VALUES (?,?,?,?,?,?,?)"
            7-> "INSERT INTO `Lyrics` (`songId`,`fixed`,`synced`) VALUES (?,?,?)"
            8-> "INSERT OR ABORT INTO `Playlist` (`name`,`browseId`,`isEditable`,`isYoutubePlaylist`,`id`) VALUES (?,?,?,?,nullif(?, 0))"
            9-> "INSERT OR IGNORE INTO `Playlist` (`name`,`browseId`,`isEditable`,`isYoutubePlaylist`,`id`) VALUES (?,?,?,?,nullif(?, 0))"
            10-> "INSERT OR ABORT INTO `QueuedMediaItem` (`id`,`mediaItem`,`position`) VALUES (nullif(?, 0),?,?)"
            11-> "INSERT OR IGNORE INTO `SearchQuery` (`query`,`id`) VALUES (?,nullif(?, 0))"
            12-> "INSERT INTO `SongAlbumMap` (`songId`,`albumId`,`position`) VALUES (?,?,?)"
            13-> "INSERT OR IGNORE INTO `SongArtistMap` (`songId`,`artistId`) VALUES (?,?)"
            14-> "INSERT INTO `SongArtistMap` (`songId`,`artistId`) VALUES (?,?)"
            else-> "INSERT INTO `Song` (`id`,`title`,`artistsText`,`durationText`,`thumbnailUrl`,`likedAt`,`totalPlayTimeMs`) VALUES (?,?,?,?,?,?,?)"
            // @formatter:on
        }
    }

    /**
     * Parameter indexes start at 1 and follow the column order in the createQuery string for the
     * same classId. Reordering columns there without changing this method binds values into the
     * wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (classId) {
            // @formatter:off
            0-> {
                // The cast throws if the caller hands in anything other than a Song.
                val song = entity as Song
                statement.bindText(1, song.id)
                statement.bindText(2, song.title)
                // Each nullable text column is bound explicitly as NULL, because bindText takes a
                // non-null String.
                if (song.artistsText == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, song.artistsText)
                }
                if (song.durationText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, song.durationText)
                }
                if (song.thumbnailUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, song.thumbnailUrl)
                }
                // The nullable timestamp is copied into a local first, so the else branch can pass
                // it to bindLong as a non-null Long.
                val likedAt: Long? = song.likedAt
                if (likedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, likedAt)
                }
                // The total play time is bound without a null check, so it is always a number in
                // the row.
                statement.bindLong(7, song.totalPlayTimeMs)
            }
            // Album binding is the same for cases 1 and 2. Only the conflict clause in the SQL
            // differs.
            1 -> {
                val album = entity as Album
                statement.bindText(1, album.id)
                if (album.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, album.title)
                }
                if (album.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, album.thumbnailUrl)
                }
                if (album.year == null) {
                    statement.bindNull(4)
                } else {
                    // The year is bound as text, not as an integer.
                    statement.bindText(4, album.year)
                }
                if (album.authorsText == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, album.authorsText)
                }
                if (album.shareLink == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, album.shareLink)
                }
                if (album.bookmarkedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, album.bookmarkedAt)
                }
            }

            // This case repeats case 1 column for column, because the two share a column list.
            2 -> {
                val album = entity as Album
                statement.bindText(1, album.id)
                if (album.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, album.title)
                }
                if (album.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, album.thumbnailUrl)
                }
                if (album.year == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, album.year)
                }
                if (album.authorsText == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, album.authorsText)
                }
                if (album.shareLink == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, album.shareLink)
                }
                if (album.bookmarkedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, album.bookmarkedAt)
                }
            }
            // Artist binding fills six parameters. Name, thumbnail and both timestamps may be
            // NULL.
            3 -> {
                val artist = entity as Artist
                statement.bindText(1, artist.id)
                if (artist.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, artist.name)
                }
                if (artist.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, artist.thumbnailUrl)
                }
                if (artist.timestamp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, artist.timestamp)
                }
                if (artist.bookmarkedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, artist.bookmarkedAt)
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                statement.bindLong(6, if (artist.isYoutubeArtist) 1L else 0L)
            }

            // This case repeats case 3, because only the conflict clause in its SQL differs.
            4 -> {
                val artist = entity as Artist
                statement.bindText(1, artist.id)
                if (artist.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, artist.name)
                }
                if (artist.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, artist.thumbnailUrl)
                }
                if (artist.timestamp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, artist.timestamp)
                }
                if (artist.bookmarkedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, artist.bookmarkedAt)
                }
                statement.bindLong(6, if (artist.isYoutubeArtist) 1L else 0L)
            }

            // The id is bound last because the Event INSERT lists it after songId, timestamp and
            // playTime.
            5 -> {
                val event = entity as Event
                statement.bindText(1, event.songId)
                statement.bindLong(2, event.timestamp)
                statement.bindLong(3, event.playTime)
                // An id of 0 reaches the nullif wrapper in the SQL and is stored as NULL.
                statement.bindLong(4, event.id.toLong())
            }

            // Format has a non-null songId and six optional columns, each bound as NULL when
            // absent.
            6 -> {
                val format = entity as Format
                statement.bindText(1, format.songId)
                if (format.itag == null) {
                    statement.bindNull(2)
                } else {
                    // itag is widened with toLong, because bindLong takes only a Long.
                    statement.bindLong(2, format.itag.toLong())
                }
                if (format.mimeType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, format.mimeType)
                }
                if (format.bitrate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, format.bitrate)
                }
                if (format.contentLength == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, format.contentLength)
                }
                if (format.lastModified == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, format.lastModified)
                }
                if (format.loudnessDb == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, format.loudnessDb.toDouble())
                }
            }

            // Both lyric columns may be NULL independently, so a row can hold fixed text, synced
            // text, both or neither.
            7 -> {
                val lyrics = entity as Lyrics
                statement.bindText(1, lyrics.songId)
                if (lyrics.fixed == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, lyrics.fixed)
                }
                if (lyrics.synced == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, lyrics.synced)
                }
            }

            // Cases 8 and 9 bind Playlist identically. 8 uses OR ABORT, so a conflicting row fails
            // the statement, while 9 uses OR IGNORE, so it is skipped.
            8 -> {
                val playlist = entity as Playlist
                statement.bindText(1, playlist.name)
                if (playlist.browseId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, playlist.browseId)
                }
                statement.bindLong(3, if (playlist.isEditable) 1L else 0L)
                statement.bindLong(4, if (playlist.isYoutubePlaylist) 1L else 0L)
                // A playlist id of 0 becomes NULL through nullif(?, 0) in the SQL.
                statement.bindLong(5, playlist.id.toLong())
            }

            9 -> {
                val playlist = entity as Playlist
                statement.bindText(1, playlist.name)
                if (playlist.browseId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, playlist.browseId)
                }
                statement.bindLong(3, if (playlist.isEditable) 1L else 0L)
                statement.bindLong(4, if (playlist.isYoutubePlaylist) 1L else 0L)
                statement.bindLong(5, playlist.id.toLong())
            }

            // Unlike the other tables, QueuedMediaItem lists id first, so it is bound to index 1
            // and the blob goes to index 2.
            10 -> {
                val queuedMediaItem = entity as QueuedMediaItem
                statement.bindLong(1, queuedMediaItem.id.toLong())
                // Serialize the media item's bundle into a parcel blob
                val mediaItemBytes: ByteArray? = queuedMediaItem.mediaItem?.let { mediaItem ->
                    val bundle: Bundle = mediaItem.toBundle()
                    // The parcel comes from the platform pool and must be recycled. marshall runs
                    // before recycle, so the returned byte array stays valid after the parcel is
                    // released.
                    val parcel = Parcel.obtain()
                    parcel.writeBundle(bundle)
                    val bytes = parcel.marshall()
                    parcel.recycle()
                    bytes
                }
                // A null media item yields null bytes here and is stored as a NULL blob rather
                // than an empty one.
                if (mediaItemBytes == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindBlob(2, mediaItemBytes)
                }
                // The queue position is optional, so a missing value is stored as NULL.
                if (queuedMediaItem.position == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, queuedMediaItem.position)
                }
            }

            // The query text is bound first and the id second, matching the column order of the
            // SearchQuery INSERT. A zero id becomes NULL.
            11 -> {
                val searchQuery = entity as SearchQuery
                statement.bindText(1, searchQuery.query)
                statement.bindLong(2, searchQuery.id.toLong())
            }

            // The album position is widened to Long for binding, and all three columns are always
            // non-null.
            12 -> {
                val songAlbumMap = entity as SongAlbumMap
                statement.bindText(1, songAlbumMap.songId)
                statement.bindText(2, songAlbumMap.albumId)
                statement.bindLong(3, songAlbumMap.position.toLong())
            }

            // Cases 13 and 14 bind the same two keys. Only OR IGNORE in case 13's SQL lets a
            // duplicate pair pass without error.
            13 -> {
                val songArtistMap = entity as SongArtistMap
                statement.bindText(1, songArtistMap.songId)
                statement.bindText(2, songArtistMap.artistId)
            }

            14 -> {
                val songArtistMap = entity as SongArtistMap
                statement.bindText(1, songArtistMap.songId)
                statement.bindText(2, songArtistMap.artistId)
            }

            else -> {
                // Any classId not listed above lands here and binds a Song exactly as case 0 does.
                // The paired SQL is a plain INSERT, so a duplicate song id aborts instead of being
                // ignored.
                val song = entity as Song
                statement.bindText(1, song.id)
                statement.bindText(2, song.title)
                if (song.artistsText == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, song.artistsText)
                }
                if (song.durationText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, song.durationText)
                }
                if (song.thumbnailUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, song.thumbnailUrl)
                }
                val likedAt: Long? = song.likedAt
                if (likedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, likedAt)
                }
                statement.bindLong(7, song.totalPlayTimeMs)
            }
            // @formatter:on
        }
    }
}
