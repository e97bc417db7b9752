/*
 * A home-screen widget shows the player's current title and artist with previous, play/pause and
 * next controls that act on the app's player. The receiver hosts the widget. provideGlance takes
 * the player from the application's component and renders PlayerWidgetContent with it. The content
 * mirrors the current item and playWhenReady in Compose state. A player listener refreshes both on
 * each batch of events and is removed when the content leaves composition.
 */
package app.ixtevik.android.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.media3.common.Player
import it.eltavan.rimusic.MainApplication

/** The home-screen player widget: the song being played, with previous, play/pause and next. */
class PlayerWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The cast requires the application class to be MainApplication, and the provider's object
        // to be a Player.
        val player = (context.applicationContext as MainApplication).singletonC.providesExoPlayerProvider.get() as Player
        provideContent { PlayerWidgetContent(player) }
    }
}

/** Places the player widget on the home screen. */
class PlayerWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget = PlayerWidget()
}

@Composable
fun PlayerWidgetContent(player: Player) {
    // Seeded from the player, so the first frame shows the current song before any event arrives.
    var mediaItem by remember { mutableStateOf(player.currentMediaItem) }
    var playWhenReady by remember { mutableStateOf(player.playWhenReady) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            // Reads both values back from the player on every event batch rather than checking
            // which events fired.
            override fun onEvents(player: Player, events: Player.Events) {
                mediaItem = player.currentMediaItem
                playWhenReady = player.playWhenReady
            }
        }
        player.addListener(listener)
        // Removing the listener on dispose keeps the player from updating state of content that is
        // gone.
        onDispose { player.removeListener(listener) }
    }

    Column(GlanceModifier.fillMaxWidth().padding(8.dp)) {
        val metadata = mediaItem?.mediaMetadata
        // With no current item, a fixed composable stands in for the title and artist.
        if (metadata == null) `ComposableSingletons$WidgetKt`.`_lambda$_731379138`(currentComposer, 0)
        else {
            Text(metadata.title?.toString().orEmpty(), maxLines = 1)
            Text(metadata.artist?.toString().orEmpty(), maxLines = 1)
        }
        Row {
            Box(GlanceModifier.clickable { player.seekToPreviousMediaItem() }) {
                `ComposableSingletons$WidgetKt`.`lambda$2094822644`(currentComposer, 0)
            }
            // The click reads the player's live playWhenReady, not the mirrored copy, so it
            // toggles the actual state even if the widget lags.
            Box(GlanceModifier.clickable { if (player.playWhenReady) player.pause() else player.play() }) {
                // The icon follows the mirrored state, which changes only when the listener sees
                // the player's events.
                if (playWhenReady) `ComposableSingletons$WidgetKt`.`lambda$2062344986`(currentComposer, 0)
                else `ComposableSingletons$WidgetKt`.`_lambda$_1578659184`(currentComposer, 0)
            }
            Box(GlanceModifier.clickable { player.seekToNextMediaItem() }) {
                `ComposableSingletons$WidgetKt`.`_lambda$_1011301214`(currentComposer, 0)
            }
        }
    }
}
