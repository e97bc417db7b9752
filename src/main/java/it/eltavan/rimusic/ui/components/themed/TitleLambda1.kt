/*
 * Packs the arguments of one of four composable calls into shared, loosely typed fields so that a
 * single (Composer, Int) -> Unit can replay the call. Each constructor sets classId and stores its
 * arguments in a fixed slot layout. invoke casts the slots back according to that id: 0 calls
 * Title, 1 calls Thumbnail on an ArtistItem, 2 calls RotateThumbnailCoverAnimationModern and 3
 * calls Slider. Every branch passes a stored mask with its lowest bit set through
 * AnchoredGroupPath.updateChangedFlags.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ixtevik.android.themed.rimusic.component.artist.ArtistItem
import coil3.compose.AsyncImagePainter
import it.eltavan.rimusic.enums.ThumbnailCoverType

class TitleLambda1 : (Composer, Int) -> Unit {
    // Selects which of the merged restart blocks this instance runs
    val classId: Int
    /**
     * Holds the title (0), the text (1), the ThumbnailCoverType (2) or the onValueChange callback
     * (3).
     */
    val value: Any?
    val modifier: Modifier
    /**
     * A size for ids 0 to 2; for id 3 it carries the slider's current value.
     */
    val size: Float
    /**
     * Holds the Int? icon (0), the ArtistItem receiver (1), the AsyncImagePainter (2) or the
     * slider range (3).
     */
    val extra: Any?
    val flag: Boolean
    /**
     * Holds onClick (0), subtext (1), pagerState (2) or onFinished (3).
     */
    val state: Any?
    val changedFlags: Int
    /**
     * The default mask for ids 0 and 1; for ids 2 and 3 it holds the changed mask, while
     * changedFlags holds page or steps.
     */
    val defaultFlags: Int

    constructor (
        title: String,
        modifier: Modifier,
        size: Float,
        icon: Int?,
        enabled: Boolean,
        onClick: (() -> Unit)?,
        changed: Int,
        defaultFlags: Int
    ) {
        classId = 0
        this.value = title
        this.modifier = modifier
        this.size = size
        this.extra = icon
        this.flag = enabled
        this.state = onClick
        this.changedFlags = changed
        this.defaultFlags = defaultFlags
    }

    constructor(
        item: ArtistItem,
        text: String,
        subtext: String,
        size: Float,
        modifier: Modifier,
        flag: Boolean,
        changed: Int,
        defaultFlags: Int
    ) {
        classId = 1
        this.extra = item
        this.value = text
        this.state = subtext
        this.size = size
        this.modifier = modifier
        this.flag = flag
        changedFlags = changed
        this.defaultFlags = defaultFlags
    }

    constructor(
        modifier: Modifier,
        type: ThumbnailCoverType,
        isPlaying: Boolean,
        painter: AsyncImagePainter,
        pagerState: DefaultPagerState,
        page: Int,
        size: Float,
        changed: Int
    ) {
        classId = 2
        this.modifier = modifier
        this.value = type
        this.flag = isPlaying
        this.extra = painter
        this.state = pagerState
        // Page goes in changedFlags, so branch 2 must pass it as a plain argument and not through
        // updateChangedFlags.
        changedFlags = page
        this.size = size
        this.defaultFlags = changed
    }

    constructor(
        enabled: Boolean,
        value: Float,
        onValueChange: (Float) -> Unit,
        onFinished: (() -> Unit)?,
        range: ClosedFloatingPointRange<Float>,
        modifier: Modifier,
        steps: Int,
        changed: Int
    ) {
        classId = 3
        this.flag = enabled
        this.size = value
        this.value = onValueChange
        this.state = onFinished
        this.extra = range
        this.modifier = modifier
        // Steps reuse changedFlags the same way page does in the id 2 constructor.
        changedFlags = steps
        this.defaultFlags = changed
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                // Setting bit 0 sets the force bit; for example, a stored 0b110 is passed on as
                // 0b111.
                Title(
                    value as String,
                    modifier,
                    size,
                    extra as Int?,
                    flag,
                    state as (() -> Unit)?,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 0b1),
                    defaultFlags
                )
            }

            1 -> {
                (extra as ArtistItem).Thumbnail(
                    value as String,
                    state as String,
                    size,
                    modifier,
                    flag,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changedFlags or 0b1),
                    defaultFlags
                )
            }

            2 -> {
                // Here the stored int flags are a plain argument and the last value is the changed mask
                RotateThumbnailCoverAnimationModern(
                    modifier,
                    value as ThumbnailCoverType,
                    flag,
                    extra as AsyncImagePainter,
                    state as DefaultPagerState,
                    changedFlags,
                    size,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(defaultFlags or 0b1)
                )
            }

            else -> {
                // Reached only with classId 3, because no constructor sets any other value.
                Slider(
                    flag,
                    size,
                    value as (Float) -> Unit,
                    state as (() -> Unit)?,
                    extra as ClosedFloatingPointRange<Float>,
                    modifier,
                    changedFlags,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(defaultFlags or 0b1)
                )
            }
        }
    }
}
