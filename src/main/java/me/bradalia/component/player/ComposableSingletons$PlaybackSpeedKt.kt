package me.bradalia.component.player

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import me.bradalia.ixtevik.nightly.R

/** The playback speed menu's fixed parts. */
object `ComposableSingletons$PlaybackSpeedKt` {
    /** The icon of every speed in the menu. */
    val `_lambda$_1259068992`: @Composable () -> Unit = { Icon(painterResource(R.drawable.musical_notes), null) }
}
