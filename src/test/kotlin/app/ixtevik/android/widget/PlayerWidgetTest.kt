/*
 * Places one player widget and checks that it first shows an idle state with a Play button. It
 * then loads a song, clicks Play, and checks that the player will play and the widget shows the
 * song's title, artist and the previous, pause and next buttons.
 */
package app.ixtevik.android.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import androidx.glance.appwidget.GlanceAppWidget
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import it.eltavan.rimusic.MainApplication
import me.bradalia.ixtevik.nightly.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerWidgetTest {
    @Test
    fun showsThePlayedSongAndItsControls() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The app's injected player, the one the widget is expected to control.
        val player = app.singletonC.providesExoPlayerProvider.get() as Player
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(PlayerWidgetReceiver::class.java, R.layout.player_widget_loading, 1).single()
        // Idling runs the widget's first render so that shown(id) finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val widget = GlanceAppWidget.shown(id)!!
        assertTrue(widget.dump(), widget.find("Nothing is playing") != null && widget.find("Play") != null)

        player.setMediaItem(MediaItem.Builder().setMediaId("a").setUri("a")
            .setMediaMetadata(MediaMetadata.Builder().setTitle("Night Drive").setArtist("The Stand-ins").build()).build())
        shadowOf(Looper.getMainLooper()).idle()
        widget.click("Play")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.playWhenReady)
        // After playing, the middle control shows Pause with the pause drawable in place of Play.
        assertEquals(
            "Column\n  Text \"Night Drive\"\n  Text \"The Stand-ins\"\n  Row\n    Box clickable\n      Image desc=\"Previous\" value=${R.drawable.play_skip_back}\n" +
                "    Box clickable\n      Image desc=\"Pause\" value=${R.drawable.pause}\n    Box clickable\n      Image desc=\"Next\" value=${R.drawable.play_skip_forward}\n",
            widget.children.single().dump()
        )
        // Released only when the asserts pass.
        player.release()
    }
}
