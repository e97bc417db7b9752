package it.eltavan.rimusic.extensions.games.snake

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object SnakeKt {
    /** A direction button: [icon] described by [text]. */
    fun ControlButton(icon: ImageVector, text: String, onClick: Function0<*>, composer: Composer, changed: Int) {
        IconButton(onClick = { onClick() }) { Icon(icon, text, tint = Color.White) }
    }
}
