/*
 * Opens the charts screen with an empty home and turns parental control on. It then checks three
 * things: an explicit song leaves the grid, playing a song builds a queue without the explicit
 * one, and a held song's menu enqueues that song and then closes.
 */
package it.eltavan.rimusic.ui.screens.charts

import app.ixtevik.android.Preferences
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.screens.ScreenHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChartsSongGridTest {
    @Test
    fun parentalControlKeepsExplicitSongsOutOfTheGridAndOfWhatItPlays() {
        val host = ScreenHost { }
        host.go(NavRoutes.charts.name)
        host.waitFor("Midnight Avenue")
        // Changed while the grid is shown; idling then lets the grid recompose with the new value.
        Preferences.PARENTAL_CONTROL.value = true
        host.idle()
        assertNull(host.screen.find("Midnight Avenue"))

        host.click("Neon Rain")
        // A snapshot of the queue right after the click, used in the failure message below.
        val queue = List(host.player.mediaItemCount) { host.player.getMediaItemAt(it).mediaId }
        assertEquals("nvLmSong001", host.player.currentMediaItem!!.mediaId)
        assertFalse("an explicit song is queued: $queue", "nvLmSong002" in queue)

        // A held song opens its menu; its entry acts on that song and closes the menu.
        host.longClick("Eisblumen")
        host.click("Enqueue")
        // Enqueue appends, so the held song is the last item in the queue.
        assertEquals("ktLcSong002", host.player.getMediaItemAt(host.player.mediaItemCount - 1).mediaId)
        assertNull(host.screen.find("Enqueue"))
    }
}
