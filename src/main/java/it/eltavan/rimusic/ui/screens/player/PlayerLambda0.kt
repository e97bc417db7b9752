package it.eltavan.rimusic.ui.screens.player

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ixtevik.android.Preferences
import kotlin.math.absoluteValue

/**
 * A thumbnail page's layer: variant 0 scales it, variant 1 fades it, from [max] on the current page
 * down to [min] one page away, times the thumbnail's own animated [animatable] value.
 */
class PlayerLambda0(
    private val min: Float, private val max: Float, private val pageIndex: Int, private val variant: Int,
    private val animatable: Animatable<*, *>, private val pagerState: PagerState, expanded: MutableState<*>, preference: Preferences.Boolean
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val distance = (pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction).absoluteValue.coerceIn(0f, 1f)
        val value = (max - (max - min) * distance) * (animatable.value as Float)
        if (variant == 0) {
            scope.scaleX = value
            scope.scaleY = value
        } else scope.alpha = value
    }
}
