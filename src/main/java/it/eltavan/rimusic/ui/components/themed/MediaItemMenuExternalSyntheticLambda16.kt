package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController

class MediaItemMenuExternalSyntheticLambda16(
    private val navController: NavHostController,
    private val onNavigationBack: () -> Unit,
    private val mediaItem: MediaItem,
    private val modifier: Modifier,
    private val onShowPlaylist: () -> Unit,
    private val onPartyShowMenu: () -> Unit,
    private val onSyncShowMenu: () -> Unit,
    private val onAddToPlaylist: () -> Unit,
    private val onShowCreateMenu: () -> Unit,
    private val onAddToPinnedPlaylist: () -> Unit,
    private val onDetails: () -> Unit,
    private val onDownload: () -> Unit,
    private val onAddToPipedPlaylist: () -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$default`: Int
) : Function2<ComposerImpl, Int, Unit> {
    public final override operator fun invoke(p0: ComposerImpl, p1: Int) {
        BaseMediaItemMenu(
            navController,
            onNavigationBack,
            mediaItem,
            modifier,
            onShowPlaylist,
            onPartyShowMenu,
            onSyncShowMenu,
            onAddToPlaylist,
            onShowCreateMenu,
            onAddToPinnedPlaylist,
            onDetails,
            onDownload,
            onAddToPipedPlaylist,
            p0,
            AnchoredGroupPath.updateChangedFlags(`$changed` or 1),
            AnchoredGroupPath.updateChangedFlags(`$changed1`),
            `$default`
        )
    }
}
