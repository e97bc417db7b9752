/*
 * Keeps every argument of a MediaItemMenu call, including the nullable callbacks and modifier, and
 * when invoked with a composer calls MediaItemMenu with them in the same order. Both branches
 * chosen by id contain the same call, so id 0 and any other id behave alike.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController

/**
 * Twenty menu arguments come first, in the order MediaItemMenu takes them, followed by three
 * changed values and the id; every callback and the modifier are nullable, and the callbacks that
 * take parameters use star projections, so they can only be passed along here.
 */
class MediaItemMenuExternalSyntheticLambda43(
    private val navController: NavHostController,
    private val onDismiss: (() -> Unit)?,
    private val mediaItem: MediaItem,
    private val modifier: Modifier?,
    private val onGoToEqualizer: (() -> Unit)?,
    private val onDownload: (() -> Unit)?,
    private val onAddToPipedPlaylist: (() -> Unit)?,
    private val onShowCreateMenu: (() -> Unit)?,
    private val onAddToPlaylist: (() -> Unit)?,
    private val onShowPlaylist: (() -> Unit)?,
    private val onPartyShowMenu: (() -> Unit)?,
    private val onSyncShowMenu: (() -> Unit)?,
    private val onAddToPinnedPlaylist: (() -> Unit)?,
    private val onDetails: (() -> Unit)?,
    private val onAddToQueueAtIndex: Function2<*, *, Unit>?,
    private val onAddToQueue: Function1<*, Unit>?,
    private val onStartRadio: Function1<*, Unit>?,
    private val onPlayNext: (() -> Unit)?,
    private val onEnqueue: (() -> Unit)?,
    private val onGoToAlbum: Function1<*, Unit>?,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val id: Int
) : Function2<ComposerImpl, Int, Unit> {
    public final override operator fun invoke(composer: ComposerImpl, force: Int) {
        // id 0 takes the first branch and every other value takes the else branch; the two calls
        // match argument for argument.
        when (id) {
            0 -> {
                // Only changed has its lowest bit forced on with or 1 before
                // AnchoredGroupPath.updateChangedFlags, so 8 becomes 9, while changed1 and
                // changed2 pass through the same function without it.
                MediaItemMenu(
                    navController,
                    onDismiss,
                    mediaItem,
                    modifier,
                    onGoToEqualizer,
                    onDownload,
                    onAddToPipedPlaylist,
                    onShowCreateMenu,
                    onAddToPlaylist,
                    onShowPlaylist,
                    onPartyShowMenu,
                    onSyncShowMenu,
                    onAddToPinnedPlaylist,
                    onDetails,
                    onAddToQueueAtIndex,
                    onAddToQueue,
                    onStartRadio,
                    onPlayNext,
                    onEnqueue,
                    onGoToAlbum,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                    AnchoredGroupPath.updateChangedFlags(changed1),
                    AnchoredGroupPath.updateChangedFlags(changed2)
                )
            }
            else -> {
                // This call is identical to the one above, so any change to the menu arguments
                // must be made in both places to keep id 0 and the other ids in step.
                MediaItemMenu(
                    navController,
                    onDismiss,
                    mediaItem,
                    modifier,
                    onGoToEqualizer,
                    onDownload,
                    onAddToPipedPlaylist,
                    onShowCreateMenu,
                    onAddToPlaylist,
                    onShowPlaylist,
                    onPartyShowMenu,
                    onSyncShowMenu,
                    onAddToPinnedPlaylist,
                    onDetails,
                    onAddToQueueAtIndex,
                    onAddToQueue,
                    onStartRadio,
                    onPlayNext,
                    onEnqueue,
                    onGoToAlbum,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                    AnchoredGroupPath.updateChangedFlags(changed1),
                    AnchoredGroupPath.updateChangedFlags(changed2)
                )
            }
        }
    }
}
