package me.bradalia.component.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.media3.common.Player
import app.ixtevik.android.constant.Speed
import it.eltavan.rimusic.MainActivityLambda11

/** The player's speed choice: a grid entry per [Speed] (MainActivityLambda11's last branch); a choice plays at it. */
class PlaybackSpeed(private val player: Player) {
    fun onSet(speed: Speed) = player.setPlaybackSpeed(speed.value)

    @Composable
    fun Menu() {
        MainActivityLambda11(27, this).invoke(null, currentComposer, 0)
    }
}

/** The speed entries' icon; it draws nothing. */
@Suppress("ClassName")
object `ComposableSingletons$PlaybackSpeedKt` {
    val `_lambda$_1259068992` = ComposableLambdaImpl({ _: Any? -> }, false, -1259068992)
}
