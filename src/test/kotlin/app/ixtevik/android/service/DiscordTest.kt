/*
 * Checks that playback reaches a local gateway only once the presence setting is on. With the
 * setting off nothing arrives. With it on, the app identifies with the stored token, sends beats,
 * and sends an activity holding the song's title and artist. The messages arrive asynchronously,
 * so the test polls while idling the main looper.
 */
package app.ixtevik.android.service

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.ixtevik.android.Preferences
import app.ixtevik.android.service.player.CustomExoPlayer
import it.eltavan.rimusic.MainApplication
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.discord.GatewayServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiscordTest {
    @Test
    fun thePlayedSongReachesTheGatewayOnlyWithTheSettingOn() {
        // The system property points the app at this gateway, and a short heartbeat interval lets
        // a beat go out within the wait.
        val gateway = GatewayServer.start().also { System.setProperty(GatewayServer.PROPERTY, it.url); it.heartbeatInterval = 100 }
        // The app's own injected player, so the app's listeners see this playback.
        val player = (RuntimeEnvironment.getApplication() as MainApplication).singletonC.providesExoPlayerProvider.get() as CustomExoPlayer
        Preferences.DISCORD_TOKEN.value = "secret"
        fun song(id: String, title: String) = MediaItem.Builder().setMediaId(id).setUri(id)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(title).setArtist("The Stand-ins").build()).build()

        player.setMediaItem(song("a", "Off Air"))
        player.play()
        shadowOf(Looper.getMainLooper()).idle()
        // Gives time for anything to be sent. The list staying empty shows that nothing went out
        // with the setting off.
        Thread.sleep(300)
        assertTrue(gateway.received.isEmpty())

        Preferences.DISCORD_PRESENCE.value = true
        player.setMediaItem(song("b", "Night Drive"))
        // A beat carries the sequence of the ready event
        val end = System.currentTimeMillis() + 10_000
        // True when a message with this op arrived and, if d is given, its d equals that number.
        // intOrNull makes a non-numeric d fail the match instead of throwing.
        fun sent(op: Int, d: Int? = null) = gateway.received.any { it["op"]!!.jsonPrimitive.int == op && (d == null || it["d"]!!.jsonPrimitive.intOrNull == d) }
        while (!(sent(3) && sent(1, 1)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(sent(1, 1))
        // A beat may go out before the identify on a busy machine
        val identify = gateway.received.first { it["op"]!!.jsonPrimitive.int == 2 }
        assertEquals("secret", identify["d"]!!.jsonObject["token"]!!.jsonPrimitive.content)
        // single() also checks that the update holds exactly one activity.
        val activity = gateway.received.first { it["op"]!!.jsonPrimitive.int == 3 }["d"]!!.jsonObject["activities"]!!.jsonArray.single().jsonObject
        assertEquals("Night Drive", activity["details"]!!.jsonPrimitive.content)
        assertEquals("The Stand-ins", activity["state"]!!.jsonPrimitive.content)
        assertEquals(2, activity["type"]!!.jsonPrimitive.int)
        // Cleanup is reached only when every assert passes.
        player.release()
        gateway.stop()
    }
}
