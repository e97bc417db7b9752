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

class SongTableImplClosure(
    val classId: Int,
): EntityInsertAdapter<Any>() {
    override fun createQuery(): String {
        return when (classId) {
            // @formatter:off
            0-> "INSERT OR IGNORE INTO `Song` (`id`,`title`,`artistsText`,`durationText`,`thumbnailUrl`,`likedAt`,`totalPlayTimeMs`) VALUES (?,?,?,?,?,?,?)"
            1-> "INSERT OR IGNORE INTO `Album` (`id`,`title`,`thumbnailUrl`,`year`,`authorsText`,`shareLink`,`bookmarkedAt`) VALUES (?,?,?,?,?,?,?)"
            2-> "INSERT INTO `Album` (`id`,`title`,`thumbnailUrl`,`year`,`authorsText`,`shareLink`,`bookmarkedAt`) VALUES (?,?,?,?,?,?,?)"
            3-> "INSERT OR IGNORE INTO `Artist` (`id`,`name`,`thumbnailUrl`,`timestamp`,`bookmarkedAt`,`isYoutubeArtist`) VALUES (?,?,?,?,?,?)"
            4-> "INSERT INTO `Artist` (`id`,`name`,`thumbnailUrl`,`timestamp`,`bookmarkedAt`,`isYoutubeArtist`) VALUES (?,?,?,?,?,?)"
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

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (classId) {
            // @formatter:off
            0-> {
                val _tmp = entity as Song
                statement.bindText(1, _tmp.id)
                statement.bindText(2, _tmp.title)
                if (_tmp.artistsText == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp.artistsText)
                }
                if (_tmp.durationText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp.durationText)
                }
                if (_tmp.thumbnailUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp.thumbnailUrl)
                }
                val _tmpLikedAt: Long? = _tmp.likedAt
                if (_tmpLikedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpLikedAt)
                }
                statement.bindLong(7, _tmp.totalPlayTimeMs)
            }
            1 -> {
                val _tmp = entity as Album
                statement.bindText(1, _tmp.id)
                if (_tmp.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp.title)
                }
                if (_tmp.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp.thumbnailUrl)
                }
                if (_tmp.year == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp.year)
                }
                if (_tmp.authorsText == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp.authorsText)
                }
                if (_tmp.shareLink == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp.shareLink)
                }
                if (_tmp.bookmarkedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp.bookmarkedAt)
                }
            }

            2 -> {
                val _tmp = entity as Album
                statement.bindText(1, _tmp.id)
                if (_tmp.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp.title)
                }
                if (_tmp.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp.thumbnailUrl)
                }
                if (_tmp.year == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp.year)
                }
                if (_tmp.authorsText == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp.authorsText)
                }
                if (_tmp.shareLink == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp.shareLink)
                }
                if (_tmp.bookmarkedAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp.bookmarkedAt)
                }
            }
            3 -> {
                val _tmp = entity as Artist
                statement.bindText(1, _tmp.id)
                if (_tmp.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp.name)
                }
                if (_tmp.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp.thumbnailUrl)
                }
                if (_tmp.timestamp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp.timestamp)
                }
                if (_tmp.bookmarkedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp.bookmarkedAt)
                }
                val _tmp_1: Int = if (_tmp.isYoutubeArtist) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
            }

            4 -> {
                val _tmp = entity as Artist
                statement.bindText(1, _tmp.id)
                if (_tmp.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp.name)
                }
                if (_tmp.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp.thumbnailUrl)
                }
                if (_tmp.timestamp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp.timestamp)
                }
                if (_tmp.bookmarkedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp.bookmarkedAt)
                }
                val _tmp_1: Int = if (_tmp.isYoutubeArtist) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
            }

            5 -> {
                val _tmp = entity as Event
                statement.bindText(1, _tmp.songId)
                statement.bindLong(2, _tmp.timestamp)
                statement.bindLong(3, _tmp.playTime)
                statement.bindLong(4, _tmp.id.toLong())
            }

            6 -> {
                val _tmp = entity as Format
                statement.bindText(1, _tmp.songId)
                if (_tmp.itag == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp.itag.toLong())
                }
                if (_tmp.mimeType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp.mimeType)
                }
                if (_tmp.bitrate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp.bitrate)
                }
                if (_tmp.contentLength == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp.contentLength)
                }
                if (_tmp.lastModified == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp.lastModified)
                }
                if (_tmp.loudnessDb == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmp.loudnessDb.toDouble())
                }
            }

            7 -> {
                val _tmp = entity as Lyrics
                statement.bindText(1, _tmp.songId)
                if (_tmp.fixed == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp.fixed)
                }
                if (_tmp.synced == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp.synced)
                }
            }

            8 -> {
                val _tmp = entity as Playlist
                statement.bindText(1, _tmp.name)
                if (_tmp.browseId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp.browseId)
                }
                val _tmp_1: Int = if (_tmp.isEditable) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
                val _tmp_2: Int = if (_tmp.isYoutubePlaylist) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                statement.bindLong(5, _tmp.id.toLong())
            }

            9 -> {
                val _tmp = entity as Playlist
                statement.bindText(1, _tmp.name)
                if (_tmp.browseId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp.browseId)
                }
                val _tmp_1: Int = if (_tmp.isEditable) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
                val _tmp_2: Int = if (_tmp.isYoutubePlaylist) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                statement.bindLong(5, _tmp.id.toLong())
            }

            10 -> {
                val _tmp = entity as QueuedMediaItem
                statement.bindLong(1, _tmp.id.toLong())
                // Serialize the media item's bundle into a parcel blob
                val _tmpMediaItem: ByteArray? = _tmp.mediaItem?.let { mediaItem ->
                    val bundle: Bundle = mediaItem.toBundle()
                    val parcel = Parcel.obtain()
                    parcel.writeBundle(bundle)
                    val bytes = parcel.marshall()
                    parcel.recycle()
                    bytes
                }
                if (_tmpMediaItem == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindBlob(2, _tmpMediaItem)
                }
                if (_tmp.position == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp.position)
                }
            }

            11 -> {
                val _tmp = entity as SearchQuery
                statement.bindText(1, _tmp.query)
                statement.bindLong(2, _tmp.id.toLong())
            }

            12 -> {
                val _tmp = entity as SongAlbumMap
                statement.bindText(1, _tmp.songId)
                statement.bindText(2, _tmp.albumId)
                statement.bindLong(3, _tmp.position.toLong())
            }

            13 -> {
                val _tmp = entity as SongArtistMap
                statement.bindText(1, _tmp.songId)
                statement.bindText(2, _tmp.artistId)
            }

            14 -> {
                val _tmp = entity as SongArtistMap
                statement.bindText(1, _tmp.songId)
                statement.bindText(2, _tmp.artistId)
            }

            else -> {
                val _tmp = entity as Song
                statement.bindText(1, _tmp.id)
                statement.bindText(2, _tmp.title)
                if (_tmp.artistsText == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp.artistsText)
                }
                if (_tmp.durationText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp.durationText)
                }
                if (_tmp.thumbnailUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp.thumbnailUrl)
                }
                val _tmpLikedAt: Long? = _tmp.likedAt
                if (_tmpLikedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpLikedAt)
                }
                statement.bindLong(7, _tmp.totalPlayTimeMs)
            }
            // @formatter:on
        }
    }
}
