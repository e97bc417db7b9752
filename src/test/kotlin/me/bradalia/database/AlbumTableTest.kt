/*
 * Tests the album table on the fresh database that DatabaseTest opens before each test. It covers
 * upserts and single-field updates, lookup by id or by song through the song-album map, and the
 * bookmarked and library lists. Reads go through Flow.now(), which takes the first emitted value.
 */
package me.bradalia.database

import app.ixtevik.database.models.Album
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.SongAlbumMap
import it.eltavan.rimusic.Database
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AlbumTableTest : DatabaseTest() {
    private val albums get() = Database.albumTable

    @Test
    fun upsertsEditsAndFindsAlbums() {
        albums.upsert(Album("x", "First", authorsText = "Band", shareLink = "link"))
        // This upsert reuses id x and overwrites the first row; each update after it returns 1,
        // the one row changed.
        albums.upsert(Album("x", "Old", shareLink = "link"))
        assertEquals(1, albums.updateTitle("x", "Second"))
        assertEquals(1, albums.updateAuthors("x", "Other band"))
        assertEquals(1, albums.updateCover("x", "cover"))
        assertEquals(Album("x", "Second", "cover", null, "Other band", "link"), albums.findById("x").now())
        assertNull(albums.findById("y").now())

        song("s")
        Database.songAlbumMapTable.upsert(SongAlbumMap("s", "x", 1))
        assertEquals("Second", albums.findBySongId("s").now()!!.title)
    }

    @Test
    fun listsBookmarkedAlbumsNewestFirst() {
        albums.upsert(Album("a", bookmarkedAt = 1))
        albums.upsert(Album("b", bookmarkedAt = 2))
        albums.upsert(Album("c"))
        // Only albums with a bookmarkedAt value are listed, highest first: b (2) before a (1),
        // while c has none.
        assertEquals(listOf("b", "a"), albums.allBookmarked().now().map { it.id })
    }

    @Test
    fun libraryHoldsAlbumsWithASongInAPlaylist() {
        albums.upsert(Album("in", "In"))
        albums.upsert(Album("out", "Out"))
        val a = song("a")
        song("b")
        Database.songAlbumMapTable.upsert(SongAlbumMap("a", "in", 0))
        Database.songAlbumMapTable.upsert(SongAlbumMap("b", "out", 0))
        // Only song a is placed in a playlist, so only its album counts as in the library.
        Database.mapIgnore(Playlist("P"), a)
        assertEquals(listOf("in"), albums.allInLibrary().now().map { it.id })
    }
}
