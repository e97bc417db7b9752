/*
 * Tests the player's song menu inside a small Compose screen that has its own menu state. Menu
 * entries are checked as they change the player queue, navigate, drop the song's cached stream,
 * copy its title and add it to a playlist. open shows the menu for one album item, and closed
 * counts the dismiss callbacks. writes waits for queued database writes before the test reads
 * them. JUnit makes a new instance for each test, so every test gets a fresh screen and binder,
 * and @After releases that player.
 */
package it.eltavan.rimusic.ui.components.themed

import android.content.ClipboardManager
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.compose.runtime.currentComposer
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.PlaylistPreview
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.MainApplication
import it.eltavan.rimusic.Screen
import it.eltavan.rimusic.albumItems
import it.eltavan.rimusic.idleUntil
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.screens.player.PlayerLambda47
import it.eltavan.rimusic.ui.screens.player.PlayerLambda88
import it.eltavan.rimusic.utils.forcePlayAtIndex
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerMenuTest {
    private val items = albumItems()
    private var closed = 0
    /**
     * Assigned from inside the composition, so it can be read only after Screen has composed.
     */
    private lateinit var menuState: MenuState
    /**
     * The content lambda does nothing but capture the composition's MenuState into menuState.
     */
    private val screen = Screen { menuState = LocalMenuState.current }
    private val binder = screen.binder

    // The app's player would play on into the next test's app.
    @After
    fun release() = binder.player.release()
    /**
     * Rebuilt on every read, so it always shows the player's current queue in order.
     */
    private val queue get() = List(binder.player.mediaItemCount) { binder.player.getMediaItemAt(it).mediaId }

    /**
     * item indexes the album items. variant is passed straight to PlayerLambda88; the playlist
     * test passes 1 and then picks a playlist from what is shown.
     */
    private fun open(item: Int, variant: Int = 0) {
        // The menu content calls PlayerLambda88 directly with the current composer; its dismiss
        // callback increments closed.
        menuState.display { PlayerLambda88(menuState, screen.navController, binder, items[item], { closed++ }, variant)(currentComposer, 0) }
        idleUntil(10)
    }

    /**
     * Queues an empty transaction and blocks until it runs, so later reads come after the writes
     * queued before it.
     */
    private fun writes() = CountDownLatch(1).also { latch -> Database.asyncTransaction { latch.countDown() } }.await()

    @Test
    fun menuEntriesActOnThePlayerAndNavigate() {
        binder.player.forcePlayAtIndex(items.take(2), 0)
        // The queue starts as [0, 1] with 0 playing. Play next on item 2 inserts it after the
        // current song, giving [0, 2, 1].
        open(2); screen.click("Play next")
        // Enqueue on item 3 appends it, giving [0, 2, 1, 3].
        open(3); screen.click("Enqueue")
        assertEquals(listOf(0, 2, 1, 3).map { items[it].mediaId }, queue)
        // The queue entries leave the menu closed.
        assertFalse(menuState.isDisplayed)

        open(0); screen.click("Go to album")
        assertEquals("YT_ALBUM/MPREb_cityLights01", screen.route)
        open(0); screen.click("Go to artist")
        assertEquals("YT_ARTIST/UCnovaLumen0000000000001", screen.route)
        // A count of 2 means only the album and artist entries went through the dismiss callback;
        // the queue entries closed the menu without it.
        assertEquals(2, closed)

        open(1); screen.click("Start radio")
        // Radio loads in the background, so the queue is read only after loading ends.
        idleUntil { !binder.isLoadingRadio }
        assertEquals(items[1].mediaId, queue.first())
        assertTrue(queue.size > 1)
    }

    @Test
    fun removeCachedDataForgetsTheStream() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val id = items[0].mediaId
        (app.singletonC.providesPlayerDataSourceProvider.get() as DataSource.Factory).createDataSource().run {
            open(DataSpec.Builder().setUri(Uri.parse(id)).setKey(id).build()); DataSourceUtil.readToEnd(this); close()
        }
        // Confirms something was cached, so the zero after removal shows the entry dropped it.
        assertTrue(binder.service.cache.getCachedBytes(id, 0, Long.MAX_VALUE) > 0)
        open(0); screen.click("Remove cached data")
        assertEquals(0, binder.service.cache.getCachedBytes(id, 0, Long.MAX_VALUE))
    }

    @Test
    fun copyTitleCopiesTheTitleWithoutItsMarkOrNothing() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        open(1); screen.click("Copy title")
        assertEquals("Midnight Avenue", clipboard.primaryClip!!.getItemAt(0).text)
        // Called directly with variant 11 on an item that has only an id; the clipboard is then
        // expected to hold an empty string.
        PlayerLambda47(11, MediaItem.Builder().setMediaId("x").build())()
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun pickingAPlaylistAddsTheSongAndOpensIt() {
        // insert returns the new row id, which the expected route is built from.
        val playlistId = Database.playlistTable.insert(Playlist("Evening"))
        open(2, variant = 1)
        screen.click("Evening")
        writes()
        // single fails unless exactly one playlist exists, so the pick added to Evening and made
        // no new playlist.
        val preview = (runBlocking { Database.playlistTable.allAsPreview().first() } as List<*>).single() as PlaylistPreview
        assertEquals(1, preview.songCount)
        // Picking the playlist navigates to it, and the route carries the id inserted above.
        assertEquals("localPlaylist/$playlistId", screen.route)
        assertFalse(menuState.isDisplayed)
    }
}
