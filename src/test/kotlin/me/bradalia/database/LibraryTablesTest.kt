/*
 * Checks the lyrics, search history, song-artist map and queue tables. Each is written through
 * Database's tables and read back either with rows(), over a second connection to the file, or
 * with the table's own reader.
 */
package me.bradalia.database

import androidx.media3.common.MediaItem
import app.ixtevik.database.models.Lyrics
import app.ixtevik.database.models.SearchQuery
import app.ixtevik.database.models.SongArtistMap
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.models.QueuedMediaItem
import org.junit.Assert.assertEquals
import org.junit.Test

class LibraryTablesTest : DatabaseTest() {
    @Test
    fun upsertsLyrics() {
        Database.lyricsTable.upsert(Lyrics("a", fixed = "plain"))
        Database.lyricsTable.upsert(Lyrics("a", synced = "[00:01]line"))
        // The synced upsert replaces the whole row and drops the fixed text, which coalesce turns
        // into an empty column.
        assertEquals(listOf("a||[00:01]line"), rows("SELECT songId, coalesce(fixed, ''), synced FROM Lyrics"))
    }

    @Test
    fun keepsSearchHistoryWithoutDuplicates() {
        Database.searchQueryTable.insert(SearchQuery("rock"))
        Database.searchQueryTable.insert(SearchQuery("jazz"))
        // Repeating a query adds no row, and rock keeps its first id, 1.
        Database.searchQueryTable.insert(SearchQuery("rock"))
        assertEquals(listOf("1|rock", "2|jazz"), rows("SELECT id, query FROM SearchQuery ORDER BY id"))
        // Deleting the query with id 1 removes rock and leaves jazz.
        Database.searchQueryTable.delete(SearchQuery("rock", id = 1))
        assertEquals(listOf("jazz"), rows("SELECT query FROM SearchQuery"))
    }

    @Test
    fun linksSongsToArtists() {
        Database.songArtistMapTable.insertIgnore(listOf(SongArtistMap("s", "x"), SongArtistMap("s", "y")))
        // insertIgnore skips the pair that already exists; upsert adds t|x and keeps s|y as a
        // single row.
        Database.songArtistMapTable.insertIgnore(listOf(SongArtistMap("s", "x")))
        Database.songArtistMapTable.upsert(listOf(SongArtistMap("s", "y"), SongArtistMap("t", "x")))
        assertEquals(listOf("s|x", "s|y", "t|x"), rows("SELECT * FROM SongArtistMap ORDER BY songId, artistId"))
    }

    @Test
    fun savesAndRestoresTheQueue() {
        Database.queueTable.insert(listOf(QueuedMediaItem(mediaItem = MediaItem.Builder().setMediaId("a").build(), position = 42), QueuedMediaItem(mediaItem = null)))
        // An entry made without a media item reads back with both the item and its position null.
        assertEquals(listOf("a" to 42L, null to null), Database.queueTable.all().map { it.mediaItem?.mediaId to it.position })
    }
}
