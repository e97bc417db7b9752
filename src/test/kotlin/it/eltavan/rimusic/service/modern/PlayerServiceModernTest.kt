/*
 * Tests the player service on its own, without the activity. Each test builds and binds a fresh
 * service, drives its player, and checks playback toggling, queue edits, the history and format
 * rows in the database, radio queueing, and a queue kept across a stop and a restart. bind stores
 * the service controller in a field, so the @After step and the restart test can reach it. queue
 * reads the player's media ids in order, and the queue assertions compare against it.
 */
package it.eltavan.rimusic.service.modern

import android.content.Intent
import app.ixtevik.android.themed.common.component.settings.RestartPlayerService
import app.ixtevik.database.models.Format
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.albumItems
import it.eltavan.rimusic.idleUntil
import it.eltavan.rimusic.ui.components.themed.MediaItemMenuExternalSyntheticLambda22
import it.eltavan.rimusic.ui.screens.player.LyricsLambda10
import it.eltavan.rimusic.utils.forcePlayAtIndex
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.bradalia.database.history
import me.bradalia.database.mostPlayed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerServiceModernTest {
    /**
     * Reassigned by every bind call. After a second bind it points at the newest service, and that
     * is the one whose player release() stops.
     */
    private lateinit var controller: ServiceController<PlayerServiceModern>

    /**
     * create() runs the service's onCreate. onBind with an empty intent returns an IBinder, which
     * is cast to the service's own Binder.
     */
    private fun bind(): PlayerServiceModern.Binder {
        controller = Robolectric.buildService(PlayerServiceModern::class.java).create()
        return controller.get().onBind(Intent()) as PlayerServiceModern.Binder
    }

    // The app's player would play on into the next test's app.
    @After
    fun release() = controller.get().player.release()

    /**
     * Rebuilt from mediaItemCount and getMediaItemAt on every read, so it always shows the
     * player's current queue in order.
     */
    private val PlayerServiceModern.Binder.queue get() = List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId }

    @Test
    fun playsPausesSkipsAndQueuesSongs() {
        val items = albumItems()
        val binder = bind()
        binder.player.forcePlayAtIndex(items.take(2), 0)
        // The title check and the toggles below wait until the player is actually playing.
        idleUntil { binder.player.isPlaying }
        assertEquals("Neon Rain", binder.player.currentMediaItem!!.mediaMetadata.title)
        // Called twice with the same arguments. The test expects the first call to clear
        // playWhenReady and the second to set it again.
        LyricsLambda10(binder, 0)()
        assertFalse(binder.player.playWhenReady)
        LyricsLambda10(binder, 0)()
        assertTrue(binder.player.playWhenReady)
        binder.player.seekToNextMediaItem()
        assertEquals(items[1].mediaId, binder.player.currentMediaItem!!.mediaId)

        // Starting from the queue [0, 1] with item 1 current, this call is expected to give [0, 1,
        // 3]. The next call, variant 2 with items[2], then puts 2 right after the current song,
        // giving [0, 1, 2, 3].
        MediaItemMenuExternalSyntheticLambda22(binder, items[3], 3)()
        MediaItemMenuExternalSyntheticLambda22(binder, items[2], 2)()
        assertEquals(items.map { it.mediaId }, binder.queue)
    }

    @Test
    fun aPlayedSongIsRecordedWithItsPlayTimeAndFormat() {
        val items = albumItems()
        val binder = bind()
        binder.player.forcePlayAtIndex(items.take(2), 0)
        // Index 1 becomes current only once the first song has finished, so its play should be
        // recorded by now.
        idleUntil { binder.player.currentMediaItemIndex == 1 }
        // Queues an empty transaction and blocks until it runs. If transactions run in order, the
        // writes queued before it are done before the reads below.
        CountDownLatch(1).also { latch -> Database.asyncTransaction { latch.countDown() } }.await()
        runBlocking {
            // The second song may have ended too (the stand-in's songs last 1.5 s).
            assertTrue(items[0].mediaId in Database.eventTable.history(10).first().map { it.id })
            // single fails unless the first song appears exactly once among the most played.
            val song = Database.eventTable.mostPlayed(0, 10).first().single { it.id == items[0].mediaId }
            assertTrue(song.totalPlayTimeMs > 0)
            // The cast fails the test if no format row was stored for the song.
            val format = Database.formatTable.findBySongId(items[0].mediaId).first() as Format
            assertEquals("audio/wav", format.mimeType)
            // !! fails the test if no loudness was recorded for the song.
            assertTrue(format.loudnessDb!! < 0)
        }
    }

    @Test
    fun radioQueuesWhatFollowsTheSong() {
        val items = albumItems()
        val binder = bind()
        binder.player.forcePlayAtIndex(items, 2)
        // Variant 0 on the current song is expected to start loading radio straight away; the flag
        // is checked before any idling.
        MediaItemMenuExternalSyntheticLambda22(binder, items[2], 0)()
        assertTrue(binder.isLoadingRadio)
        idleUntil { !binder.isLoadingRadio }
        // The song stays at the head of the queue, and everything after it comes from the radio.
        assertEquals(items[2].mediaId, binder.queue.first())
        // The expected radio is the result of the same nextPage call for this song, with the
        // song's own id removed. List minus drops only its first occurrence.
        val next = runBlocking { Innertube.nextPage(items[2].mediaId) }.getOrThrow().items.map { it.key } - items[2].mediaId
        assertEquals(next, binder.queue.drop(1))
        // Rules out two empty lists, which would let the previous equality pass with nothing
        // queued.
        assertTrue(next.isNotEmpty())
    }

    @Test
    fun stoppedServiceSavesTheQueueAndARestartBringsItBack() {
        val items = albumItems()
        val binder = bind()
        binder.player.forcePlayAtIndex(items, 1)
        // Set to active here, so the check after the stop can show that the stop cleared it.
        RestartPlayerService.setActive(true)
        // With 1 as the last argument, this call is expected to make the service stop itself, stop
        // playback and clear RestartPlayerService.
        LyricsLambda10(binder, 1)()
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertFalse(binder.player.playWhenReady)
        assertFalse(RestartPlayerService.isActive())
        // destroy runs the service's teardown. The latch that follows then waits for the database
        // writes queued so far.
        controller.destroy()
        CountDownLatch(1).also { latch -> Database.asyncTransaction { latch.countDown() } }.await()

        // Emptying the old player means a matching queue after the restart cannot be left over
        // from it.
        binder.player.clearMediaItems()
        // bind replaces controller, so from here the @After release acts on the restarted service.
        val restarted = bind()
        assertEquals(items.map { it.mediaId }, restarted.queue)
        assertEquals(1, restarted.player.currentMediaItemIndex)
        assertEquals(items[1].mediaMetadata.title, restarted.player.currentMediaItem!!.mediaMetadata.title)
    }
}
