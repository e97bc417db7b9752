/*
 * Composes the player's thumbnail area inside a BoxWithConstraintsScope in one of two modes. When
 * the horizontal pager preference is on and the visualizer is hidden, it shows a HorizontalPager.
 * That pager has fixed pages sized to the smaller screen dimension, and its spacing and padding
 * come from the spacing and size preferences. Two LaunchedEffects run alongside the pager, and
 * PlayerLambda90 renders each page. When showVisualizer is true, it instead draws NextVisualizer
 * inside a Box that takes gestures from a remembered handler. The two conditions are checked
 * separately, so nothing is drawn when the pager preference is off and the visualizer is hidden.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.media3.exoplayer.ExoPlayer

import app.ixtevik.android.Preferences

import coil3.RealImageLoaderExecuteClosure2

import it.eltavan.rimusic.enums.PlayerThumbnailSize
import it.eltavan.rimusic.enums.ThumbnailType
import it.eltavan.rimusic.service.modern.PlayerServiceModern

import kotlin.math.min

class PlayerLambda48(
    val pagerState: PagerState,
    val baseScale: Float,
    val binder: PlayerServiceModern.Binder,
    val pagerSyncState: MutableState<*>,
    val disableScrollPref: Preferences.Boolean,
    val gestureActionPref: Preferences.Enum<*>,
    val horizontalPagerPref: Preferences.Boolean,
    val showVisualizer: MutableState<Boolean>,
    val thumbnailSpacingPref: Preferences.Float,
    val thumbnailSizePref: Preferences.Enum<PlayerThumbnailSize>,
    val thumbnailTypePref: Preferences.Enum<ThumbnailType>,
    val pagerEffectPref: Preferences.Boolean,
    val contentState: MutableState<*>,
    val contentTogglePref: Preferences.Boolean,
    val player: ExoPlayer,
    val contentOptionPref: Preferences.Boolean,
    val contentModePref: Preferences.Enum<*>,
    val contentScalePref: Preferences.Float,
    val contentStylePref: Preferences.Enum<*>,
    val contentValue: State<*>,
    val gestureState: MutableState<*>,
): @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke( scope: BoxWithConstraintsScope ) {
        if( horizontalPagerPref.value && !showVisualizer.value ) {
            // With a positional threshold of 0.25, releasing a drag past a quarter of a page snaps
            // forward to the next page rather than back.
            val flingBehavior = PagerDefaults.flingBehavior( state = pagerState, snapPositionalThreshold = 0.25f )
            // The spacing preference is truncated to an Int and then scaled. For example, a
            // preference of 50 with baseScale 1 and a size of 2 gives 0.5dp minus 5dp, which is
            // -4.5dp.
            val spacing = (thumbnailSpacingPref.value.toInt() * 0.01).dp * baseScale - thumbnailSizePref.value.size * 2.5.dp

            // Because currentMediaItemIndex is a key, this effect restarts whenever the player
            // moves to another item. The block is remembered so the same closure instance is
            // reused across recompositions until its own keys change.
            LaunchedEffect(
                pagerState,
                binder.player.currentMediaItemIndex,
                block = remember( pagerSyncState, pagerState, binder ) {
                    RealImageLoaderExecuteClosure2( pagerState, binder, pagerSyncState, 23 )
                }
            )
            // Keyed only on pagerState, so this effect is started once per pager state and is not
            // restarted by item changes.
            LaunchedEffect(
                pagerState,
                block = remember( pagerState, binder ) {
                    PlayerPlayerClosure25x1x1x1( pagerState, binder, 1 )
                }
            )

            val configuration = LocalConfiguration.current
            // Computed the same way as spacing. A negative result is passed to the pager as-is,
            // and the end content padding adds its magnitude back.
            val pageSpacing = (thumbnailSpacingPref.value.toInt() * 0.01).dp * baseScale - 2.5.dp * thumbnailSizePref.value.size
            val pagerPadding = (if( thumbnailTypePref.value == ThumbnailType.Modern ) -10.dp else 0.dp).coerceAtLeast( 0.dp )

            // The start padding centres a square page horizontally. For a box 800dp wide and 400dp
            // high it is 200dp, and with a spacing of -4.5dp the end padding is 204.5dp. Three
            // pages beyond the viewport on each side stay composed, and scrolling is disabled when
            // the disable-scroll preference is true.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding( pagerPadding )
                                   .conditional( pagerEffectPref.value, PlayerLambda2( 12 ) ),
                // A negative spacing is compensated on the end padding
                contentPadding = PaddingValues(
                    start = (scope.maxWidth - scope.maxHeight).div( 2f ).coerceAtLeast( 0.dp ),
                    end = ((scope.maxWidth - scope.maxHeight).div( 2f ) + (if( spacing < 0.dp ) -spacing else 0.dp)).coerceAtLeast( 0.dp )
                ),
                pageSize = PageSize.Fixed( min( configuration.screenHeightDp, configuration.screenWidthDp ).dp ),
                beyondViewportPageCount = 3,
                pageSpacing = pageSpacing,
                flingBehavior = flingBehavior,
                userScrollEnabled = !disableScrollPref.value,
                pageContent = PlayerLambda90(
                    binder,
                    pagerState,
                    contentState,
                    contentTogglePref,
                    showVisualizer,
                    pagerSyncState,
                    player,
                    thumbnailSizePref,
                    thumbnailTypePref,
                    contentOptionPref,
                    contentModePref,
                    contentScalePref,
                    contentStylePref,
                    contentValue
                )
            )
        }

        // A separate check rather than an else, so the pager and the visualizer are never both
        // shown.
        if( showVisualizer.value ) {
            // The handler is recreated only when the preference objects or the binder change.
            // gestureState is passed in but is not one of the keys.
            val gestureHandler = remember( disableScrollPref, gestureActionPref, binder ) {
                PlayerPlayerClosure20x1( binder, disableScrollPref, gestureActionPref, gestureState, 2 )
            }

            // With Unit as its key, the pointerInput block is not restarted on recomposition, so
            // it keeps the handler it first received.
            Box( modifier = Modifier.pointerInput( Unit, gestureHandler ) ) {
                NextVisualizer( showVisualizer.value )
            }
        }
    }
}
