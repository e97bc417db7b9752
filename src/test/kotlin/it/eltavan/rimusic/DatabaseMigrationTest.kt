/*
 * Checks that Database creates a fresh database at OpenDelegate.VERSION, and that it upgrades a
 * file written at version 15 without losing its rows. The migration test writes the old file by
 * hand at the app's "data.db" path and closes it before any Database call. The first Database
 * access then opens that file and migrates it.
 */
package it.eltavan.rimusic

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import app.ixtevik.database.models.Format
import app.ixtevik.database.models.Lyrics
import app.ixtevik.database.models.PlaylistPreview
import me.bradalia.database.DatabaseTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class DatabaseMigrationTest : DatabaseTest() {
    @Test
    fun createsAnEmptyDatabaseAtTheCurrentVersion() {
        assertEquals(emptyList<Any>(), Database.songTable.all(10, false).now())
        assertEquals(listOf("${OpenDelegate.VERSION}"), rows("PRAGMA user_version"))
    }

    @Test
    fun migratesAVersion15DatabaseAndKeepsItsRows() {
        // The parent folder may not exist yet under Robolectric, so it is made before the driver
        // opens the file.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("data.db").apply { parentFile!!.mkdirs() }
        val old = AndroidSQLiteDriver().open(file.path)
        for (name in listOf("Song", "Playlist", "Artist", "SongArtistMap", "Album", "SongAlbumMap", "SearchQuery")) {
            old.execSQL(OpenDelegate.SCHEMA.getValue(name))
        }
        // SongPlaylistMap is written by hand in its version-15 shape, keyed by song and playlist
        // with a position, rather than from SCHEMA.
        old.execSQL("CREATE TABLE SongPlaylistMap (songId TEXT NOT NULL, playlistId INTEGER NOT NULL, position INTEGER NOT NULL, PRIMARY KEY(songId, playlistId))")
        old.execSQL("INSERT INTO Song (id, title, totalPlayTimeMs) VALUES ('a', 'A', 0)")
        old.execSQL("INSERT INTO Playlist (name, isEditable, isYoutubePlaylist) VALUES ('P', 1, 0)")
        old.execSQL("INSERT INTO SongPlaylistMap VALUES ('a', 1, 0)")
        // Marks the file as version 15, so the next open runs every migration after it.
        old.execSQL("PRAGMA user_version = 15")
        old.close()

        // The old playlist survives with its one mapped song, so the preview counts 1.
        assertEquals(listOf("P" to 1), (Database.playlistTable.allAsPreview().now() as List<PlaylistPreview>).map { it.playlist.name to it.songCount })
        // These writes fail unless the migrated schema has the lyrics and format tables.
        Database.lyricsTable.upsert(Lyrics("a", "text"))
        Database.formatTable.upsert(Format("a", itag = 140))
        assertEquals(listOf("${OpenDelegate.VERSION}"), rows("PRAGMA user_version"))
        // The version-15 map row (song a, position 0) must show through SortedSongPlaylistMap
        // joined with the new lyrics row, giving 'a|0|text'.
        assertEquals(listOf("a|0|text"), rows("SELECT songId, position, fixed FROM SortedSongPlaylistMap JOIN Lyrics USING (songId)"))
    }
}
