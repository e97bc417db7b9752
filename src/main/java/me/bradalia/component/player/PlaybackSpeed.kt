package me.bradalia.component.player

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import androidx.media3.common.Player
import app.ixtevik.android.constant.Speed
import it.eltavan.rimusic.MainActivityLambda11
import it.eltavan.rimusic.ui.components.MenuState
import me.bradalia.ixtevik.nightly.R
import kotlin.math.abs

/**
 * The player's speed as a toolbar button: it opens a grid menu of the speeds (MainActivityLambda11's
 * last branch); picking one sets it and closes the menu.
 */
class PlaybackSpeed(private val player: Player, private val menuState: MenuState) {
    var speed: Speed
        get() = Speed.entries.minBy { abs(it.value - player.playbackParameters.speed) }
        set(value) {
            player.setPlaybackSpeed(value.value)
            menuState.hide()
        }

    @Composable
    fun ToolBarButton() {
        IconButton(onClick = {
            menuState.display { Column { MainActivityLambda11(-1, this@PlaybackSpeed).invoke(null, currentComposer, 0) } }
        }) { Icon(painterResource(R.drawable.musical_notes), "Playback speed ${speed.getText(0, currentComposer)}") }
    }
}
