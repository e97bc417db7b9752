/*
 * Tests the playlist table: insert returns the new id, while update and delete return the number
 * of rows changed. Previews carry each playlist's song count and sort by date added, name or song
 * count. Songs are linked with mapIgnore and FormatTableImplLambda, and their positions are read
 * from SortedSongPlaylistMap through rows().
 */
package me.bradalia.database

import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.PlaylistPreview
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.enums.PlaylistSortBy
import it.eltavan.rimusic.enums.SortOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PlaylistTableTest : DatabaseTest() {
    private val playlists get() = Database.playlistTable

    @Test
    fun createsChangesAndDeletesPlaylists() {
        val id = playlists.insert(Playlist("Mine"))
        assertEquals(Playlist("Mine", id = id), playlists.findById(id).now())
        assertEquals(1, playlists.update(Playlist("Renamed", browseId = "VL1", id = id)))
        assertEquals("Renamed", (playlists.findById(id).now() as Playlist).name)
        assertEquals(1, playlists.delete(Playlist("Renamed", id = id)))
        assertNull(playlists.findById(id).now())
    }

    @Test
    fun savesSongsAsANewPlaylistAndCountsThem() {
        val a = song("a"); val b = song("b")
        // FormatTableImplLambda runs inside an asyncTransaction with the name Mix and songs a and
        // b; awaitWrites blocks until it has run, before the preview is read.
        Database.asyncTransaction { FormatTableImplLambda("Mix", 1, listOf(a, b))(this) }
        awaitWrites()
        val mix = (playlists.allAsPreview().now() as List<PlaylistPreview>).single()
        assertEquals("Mix" to 2, mix.playlist.name to mix.songCount)
        // b is already in Mix, so only c is added, at the next position, 2.
        Database.mapIgnore(mix.playlist, b, song("c"))
        assertEquals(listOf("a|0", "b|1", "c|2"), rows("SELECT songId, position FROM SortedSongPlaylistMap"))
        // The returned 1 is the one row deleted; a and c remain.
        assertEquals(1, Database.songPlaylistMapTable.deleteBySongId(mix.playlist.id, "b"))
        assertEquals(listOf("a", "c"), rows("SELECT songId FROM SortedSongPlaylistMap"))
    }

    @Test
    fun sortsPreviewsByNameAndSongCount() {
        val b = playlists.insert(Playlist("b"))
        playlists.insert(Playlist("C"))
        Database.mapIgnore(Playlist("a"), song("x"), song("y"))
        Database.mapIgnore(Playlist("b", id = b), song("z"))
        fun sorted(sortBy: PlaylistSortBy, order: SortOrder) =
            (playlists.sortPreviews(sortBy, order).now() as List<PlaylistPreview>).map { it.playlist.name }
        // Date added follows creation order: b and C are inserted first, and a is made later by
        // mapIgnore.
        assertEquals(listOf("b", "C", "a"), sorted(PlaylistSortBy.DateAdded, SortOrder.Ascending))
        // Name order here ignores case, giving a, b, C; a plain code-point order would put C
        // first.
        assertEquals(listOf("a", "b", "C"), sorted(PlaylistSortBy.Name, SortOrder.Ascending))
        // By song count, descending: a has 2 songs, b has 1 and C has none.
        assertEquals(listOf("a", "b", "C"), sorted(PlaylistSortBy.SongCount, SortOrder.Descending))
    }
}
