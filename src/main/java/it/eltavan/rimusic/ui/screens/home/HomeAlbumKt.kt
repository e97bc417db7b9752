/*
 * Draws a mood tile as a padded row holding a thin coloured stripe and the mood's title, in the
 * app's palette and typography.
 */
package it.eltavan.rimusic.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Dependencies

/**
 * Holds the tile as a plain function that takes the Composer explicitly.
 */
object HomeAlbumKt {
    /** A mood's tile: its colour stripe beside its title; a click runs [onClick]. */
    fun MoodItemColored(item: Innertube.Mood.Item, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        // A movable group keyed on the item, so when tiles are reordered the runtime moves each
        // tile's state with its item.
        composer.startMovableGroup(-1546813425, item)
        // clickable comes first in the chain, so the click area covers the whole row, padding
        // included.
        Row(modifier.clickable { onClick() }.background(Dependencies.colorPalette().background1).padding(8.dp)) {
            // stripeColor is narrowed to Int and read as ARGB; for example, 0xFFFF0000 becomes
            // opaque red.
            Box(Modifier.size(4.dp, 24.dp).background(Color(item.stripeColor.toInt())))
            BasicText(item.title, Modifier.padding(horizontal = 8.dp), Dependencies.typography().xs)
        }
        // Closes the movable group opened above; the two calls must pair.
        composer.endMovableGroup()
    }
}
