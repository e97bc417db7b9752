/*
 * Tests the home albums list. It edits an album's title and authors through the album's long-press
 * menu, queues its songs next and at the end, and checks the In library filter. That filter shows
 * albums whose songs are in playlists, in place of the bookmarked albums shown by default.
 */
package it.eltavan.rimusic.ui.screens.home

import app.ixtevik.database.models.Album
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.Song
import app.ixtevik.database.models.SongAlbumMap
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.screens.ScreenHost
import it.eltavan.rimusic.utils.asMediaItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeAlbumsTest {
    private val host = ScreenHost { HomeAlbums(it) }

    private fun queue() = (0 until host.player.mediaItemCount).map { host.player.getMediaItemAt(it).mediaId }

    @Test
    fun editsAnAlbumAndQueuesItsSongs() {
        // A non-null bookmarkedAt is what puts the album in the default list, as the second test
        // shows.
        Database.albumTable.upsert(Album("a1", "City Lights", null, "2021", "Nova Lumen", bookmarkedAt = 1))
        listOf("s1", "s2").forEachIndexed { i, id ->
            Database.songTable.insertIgnore(Song(id, "Song $id"))
            // i is the song's position in the album, so s1 comes before s2.
            Database.songAlbumMapTable.upsert(SongAlbumMap(id, "a1", i))
        }
        // One song is already in the player, so the queue checks show where the album's songs go.
        host.player.setMediaItems(listOf(Song("now", "Now").asMediaItem))

        host.longClick("City Lights")
        host.click("Edit title")
        host.type("City Lights (Deluxe)")
        host.click("Confirm")
        // The database is checked first, then the list is waited on until it shows the new title.
        assertEquals("City Lights (Deluxe)", runBlocking { Database.albumTable.findById("a1").first() }!!.title)
        host.waitFor("City Lights (Deluxe)")

        // An empty author list is refused: the dialog shows a validation message and is closed
        // with Cancel.
        host.longClick("City Lights (Deluxe)"); host.click("Edit authors"); host.type(""); host.click("Confirm")
        host.waitFor("Value not valid"); host.click("Cancel")

        host.longClick("City Lights (Deluxe)"); host.waitFor("City Lights (Deluxe) · 2 songs"); host.click("Play next")
        // From [now], Play next inserts the album's two songs after the current song, in album
        // order.
        assertEquals(listOf("now", "s1", "s2"), queue())
        host.longClick("City Lights (Deluxe)"); host.waitFor("City Lights (Deluxe) · 2 songs"); host.click("Enqueue")
        // Enqueue appends them again, and the queue keeps the duplicates: [now, s1, s2, s1, s2].
        assertEquals(listOf("now", "s1", "s2", "s1", "s2"), queue())
        host.player.release()
    }

    @Test
    fun inLibraryShowsAlbumsWithSongsInPlaylists() {
        // a1 is bookmarked but has no songs; a2 is not bookmarked, but its song s3 is in a
        // playlist.
        Database.albumTable.upsert(Album("a1", "City Lights", bookmarkedAt = 1))
        Database.albumTable.upsert(Album("a2", "Night Drive"))
        Database.songTable.insertIgnore(Song("s3", "Song s3"))
        Database.songAlbumMapTable.upsert(SongAlbumMap("s3", "a2", 0))
        Database.songPlaylistMapTable.insertIgnore("s3", Database.playlistTable.insert(Playlist("Mix")))
        host.waitFor("City Lights")
        // The default list shows only bookmarked albums, so a2 is missing.
        assertFalse(host.dump().contains("Night Drive"))
        host.click("In library"); host.waitFor("Night Drive")
        // In library swaps the set: a2 shows and a1 does not.
        assertFalse(host.dump().contains("City Lights"))
    }
}
