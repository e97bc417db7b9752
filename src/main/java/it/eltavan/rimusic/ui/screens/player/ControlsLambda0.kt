/*
 * A callback that captures every argument of a Controls call and, when invoked with a composer,
 * calls QueueKt.Controls again with those same values and rebuilt flag masks.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController

/**
 * The arguments are held in the same order Controls takes them, so each invocation repeats an
 * identical call. changed and changed1 are used only to rebuild the two flag arguments.
 */
class ControlsLambda0(
    private val navController: NavHostController,
    private val mediaItem: MediaItem,
    private val onCollapse: () -> Unit,
    private val onQueueLoopTypeChange: (Any?) -> Unit,
    private val shouldBePlaying: Boolean,
    private val isLiked: Boolean,
    private val hasPrevious: Boolean,
    private val hasNext: Boolean,
    private val showRepeat: Boolean,
    private val artists: List<Any?>,
    private val title: String,
    private val showLike: Boolean,
    private val positionAndDuration: Pair<Any?, Any?>,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    // Merged lambda id; every id recomposes Controls the same way.
    @Suppress("UNUSED_PARAMETER") classId: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(p1: ComposerImpl, p2: Int) {
        // The first mask gets its lowest bit set before it goes through updateChangedFlags, while
        // the second is passed as stored. The Int argument p2 is ignored.
        val changedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
        val flags = AnchoredGroupPath.updateChangedFlags(this.changed1)
        QueueKt.Controls(
            this.navController,
            this.mediaItem,
            this.onCollapse,
            this.onQueueLoopTypeChange,
            this.shouldBePlaying,
            this.isLiked,
            this.hasPrevious,
            this.hasNext,
            this.showRepeat,
            this.artists,
            this.title,
            this.showLike,
            this.positionAndDuration,
            this.modifier,
            p1,
            changedFlags,
            flags
        )
    }
}
