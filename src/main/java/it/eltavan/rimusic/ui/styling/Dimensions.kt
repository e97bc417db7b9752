/*
 * Fixed thumbnail sizes: album and playlist art share 108 dp.
 */
package it.eltavan.rimusic.ui.styling

import androidx.compose.ui.unit.dp

object Dimensions {
    object thumbnails {
        val album = 108.dp
        val playlist = album
    }
}
