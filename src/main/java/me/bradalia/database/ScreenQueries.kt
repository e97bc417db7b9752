package me.bradalia.database

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import app.ixtevik.database.models.Artist
import app.ixtevik.database.models.SearchQuery
import app.ixtevik.database.models.Song
import kotlinx.coroutines.flow.Flow

// The song lists the screens show: [sql] over Song with [args] bound in order, read again when [tables] change.
private fun songs(db: RoomDatabase, tables: Array<String>, sql: String, vararg args: Any): Flow<List<Song>> =
    createFlow(db, false, tables) { connection ->
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg ->
                if (arg is Number) statement.bindLong(index + 1, arg.toLong()) else statement.bindText(index + 1, arg.toString())
            }
            buildList { while (statement.step()) add(readSong(statement)) }
        }
    }

/** The played songs, the last played first. */
fun EventTable_Impl.history(limit: Int) = songs(__db, arrayOf("Event", "Song"),
    "SELECT S.* FROM Event E JOIN Song S ON S.id = E.songId GROUP BY S.id ORDER BY MAX(E.timestamp) DESC LIMIT ?", limit)

/** The songs listened to longest since [since] (epoch ms), longest first. */
fun EventTable_Impl.mostPlayed(since: Long, limit: Int) = songs(__db, arrayOf("Event", "Song"),
    "SELECT S.* FROM Event E JOIN Song S ON S.id = E.songId WHERE E.timestamp >= ? GROUP BY S.id ORDER BY SUM(E.playTime) DESC LIMIT ?",
    since, limit)

/** A playlist's songs in their order. */
fun SongPlaylistMapTable_Impl.songs(playlistId: Long) = songs(__db, arrayOf("SongPlaylistMap", "Song"),
    "SELECT S.* FROM SongPlaylistMap M JOIN Song S ON S.id = M.songId WHERE M.playlistId = ? ORDER BY M.position", playlistId)

/** An album's songs in their order. */
fun SongAlbumMapTable_Impl.songs(albumId: String) = songs(__db, arrayOf("SongAlbumMap", "Song"),
    "SELECT S.* FROM SongAlbumMap M JOIN Song S ON S.id = M.songId WHERE M.albumId = ? ORDER BY M.position", albumId)

// The artists that [where] picks, the last followed first.
private fun ArtistTable_Impl.artists(where: String): Flow<List<Artist>> = createFlow(__db, false, arrayOf("Artist", "SongArtistMap")) { connection ->
    connection.prepare("SELECT id, name FROM Artist WHERE $where ORDER BY bookmarkedAt DESC").use { statement ->
        buildList { while (statement.step()) add(Artist(statement.getText(0), if (statement.isNull(1)) null else statement.getText(1))) }
    }
}

/** The artists the library follows, the last followed first. */
fun ArtistTable_Impl.allFollowed() = artists("bookmarkedAt IS NOT NULL")

/** The artists the library follows, then those of its songs. */
fun ArtistTable_Impl.allInLibrary() = artists("bookmarkedAt IS NOT NULL OR id IN (SELECT artistId FROM SongArtistMap)")

/** The id of an artist of the song [songId] that the library knows, if any. */
fun SongArtistMapTable_Impl.artistId(songId: String): Flow<String?> = createFlow(__db, false, arrayOf("SongArtistMap")) { connection ->
    connection.prepare("SELECT artistId FROM SongArtistMap WHERE songId = ?").use { statement ->
        statement.bindText(1, songId)
        if (statement.step()) statement.getText(0) else null
    }
}

/** The synchronized lyrics kept for the song [songId], if any. */
fun LyricsTable_Impl.synced(songId: String): String? = performBlocking(__db, true, false) { connection ->
    connection.prepare("SELECT synced FROM Lyrics WHERE songId = ?").use { statement ->
        statement.bindText(1, songId)
        if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
    }
}

/** The searches made, the last first, those holding [filter] only. */
fun SearchQueryTable_Impl.queries(filter: String): Flow<List<SearchQuery>> = createFlow(__db, false, arrayOf("SearchQuery")) { connection ->
    connection.prepare("SELECT query, id FROM SearchQuery WHERE query LIKE ? ORDER BY id DESC").use { statement ->
        statement.bindText(1, "%$filter%")
        buildList { while (statement.step()) add(SearchQuery(statement.getText(0), statement.getLong(1))) }
    }
}
