package it.eltavan.rimusic.enums

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** An enum entry with an icon of its own. */
interface Drawable {
    fun getIcon(composer: Composer): Painter
}
