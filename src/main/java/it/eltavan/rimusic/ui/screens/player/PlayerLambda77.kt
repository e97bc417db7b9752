/*
 * Applies a graphics layer to an incoming Modifier, as a composable function that returns the
 * modified Modifier. The layer block is a PlayerLambda0 built from the stored range, page index,
 * animatable, pager state, expanded state and preference. The variant picks which mode number, 0
 * or 1, is passed into that block. The block is kept in the composer's remembered slot inside a
 * replace group, so graphicsLayer gets the same instance across recompositions until one of the
 * tracked inputs changes.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import app.ixtevik.android.Preferences

class PlayerLambda77(
    private val minValue: Float,
    private val maxValue: Float,
    private val pageIndex: Int,
    private val variant: Int,
    private val animatable: Animatable<*, *>,
    private val pagerState: PagerState,
    private val expanded: MutableState<*>,
    private val preference: Preferences.Boolean
) : (Modifier, Composer, Int) -> Modifier {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // Only variant 0 passes mode 0 into PlayerLambda0; any other value, such as 5 or -1, takes
        // the else branch and passes mode 1.
        when (variant) {
            0 -> {
                composer.startReplaceGroup(-1654271286)
                // The infix or does not short-circuit, so every changed call runs. Each call reads
                // the composer's next slot, and skipping some would shift later slot reads out of
                // place.
                val invalid = composer.changed(expanded) or
                        composer.changed(preference) or
                        composer.changed(minValue) or
                        composer.changed(maxValue) or
                        composer.changed(pageIndex) or
                        composer.changed(pagerState) or
                        // changedInstance checks the animatable by identity rather than by
                        // equality.
                        composer.changedInstance(animatable)
                var block = composer.rememberedValue()
                // On the first composition rememberedValue returns Composer.Empty, so a block is
                // built even when no input has changed.
                if (invalid || block == Composer.Empty) {
                    block = PlayerLambda0(minValue, maxValue, pageIndex, 0, animatable, pagerState, expanded, preference)
                    composer.updateRememberedValue(block)
                }
                val result = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
                // The group has to be closed after the last slot read and before returning, or the
                // composer's group nesting stays open.
                composer.endReplaceGroup()
                return result
            }

            else -> {
                composer.startReplaceGroup(-1398231415)
                val invalid = composer.changed(expanded) or
                        composer.changed(preference) or
                        composer.changed(minValue) or
                        composer.changed(maxValue) or
                        composer.changed(pageIndex) or
                        composer.changed(pagerState) or
                        composer.changedInstance(animatable)
                var block = composer.rememberedValue()
                if (invalid || block == Composer.Empty) {
                    block = PlayerLambda0(minValue, maxValue, pageIndex, 1, animatable, pagerState, expanded, preference)
                    composer.updateRememberedValue(block)
                }
                val result = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
                composer.endReplaceGroup()
                return result
            }
        }
    }
}
