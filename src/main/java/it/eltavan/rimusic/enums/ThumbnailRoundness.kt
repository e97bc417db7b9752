/*
 * Maps each roundness level to a Compose shape.
 */
package it.eltavan.rimusic.enums

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** How round the corners of thumbnails are. */
enum class ThumbnailRoundness(private val radius: Int) {
    /**
     * The radius is in dp; None's 0 yields a plain rectangle rather than a rounded shape.
     */
    None(0), Light(2), Medium(8), Heavy(12);

    /**
     * A new shape is built on each read.
     */
    val shape: Shape
        get() = if (radius == 0) RectangleShape else RoundedCornerShape(radius.dp)
}
