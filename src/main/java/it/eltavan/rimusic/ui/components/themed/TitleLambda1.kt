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
    val value: Any?
    val modifier: Modifier
    val size: Float
    val extra: Any?
    val flag: Boolean
    val state: Any?
    val changedFlags: Int
    val defaultFlags: Int

    constructor (
        value: String,
        modifier: Modifier,
        size: Float,
        integer: Int?,
        flag: Boolean,
        function: (() -> Unit)?,
        flags: Int,
        defaultFlags: Int
    ) {
        classId = 0
        this.value = value
        this.modifier = modifier
        this.size = size
        this.extra = integer
        this.flag = flag
        this.state = function
        this.changedFlags = flags
        this.defaultFlags = defaultFlags
    }

    constructor(
        item: ArtistItem,
        text: String,
        subtext: String,
        size: Float,
        modifier: Modifier,
        flag: Boolean,
        flags: Int,
        defaultFlags : Int
    ) {
        classId = 1
        this.extra = item
        this.value = text
        this.state = subtext
        this.size = size
        this.modifier = modifier
        this.flag = flag
        changedFlags = flags
        this.defaultFlags = defaultFlags
    }

    constructor(
        modifier: Modifier,
        type: ThumbnailCoverType,
        flag: Boolean,
        painter: AsyncImagePainter,
        state: DefaultPagerState,
        flags: Int,
        size: Float,
        defaultFlags : Int
    ) {
        classId = 2
        this.modifier = modifier
        this.value = type
        this.flag = flag
        this.extra = painter
        this.state = state
        changedFlags = flags
        this.size = size
        this.defaultFlags = defaultFlags
    }

    constructor(
        flag: Boolean,
        size: Float,
        function: (Float) -> Unit,
        function1: (() -> Unit)?,
        range: ClosedFloatingPointRange<Float>,
        modifier: Modifier,
        flags: Int,
        defaultFlags: Int
    ) {
        classId = 3
        this.flag = flag
        this.size = size
        this.value = function
        this.state = function1
        this.extra = range
        this.modifier = modifier
        changedFlags = flags
        this.defaultFlags = defaultFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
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
