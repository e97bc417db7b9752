/*
 * Draws a placeholder box with a shimmer effect, clipped to the app's thumbnail shape and sized to
 * a given DpSize.
 */
package app.ixtevik.android.themed.rimusic.component.song

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.DpSize
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.utils.shimmerEffect

/**
 * The Box has no children, so its size comes only from the size modifier.
 */
fun ThumbnailShimmer(size: DpSize): @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier
            .clip(Dependencies.thumbnailShape())
            .size(size.width, size.height)
            .shimmerEffect()
    )
}
