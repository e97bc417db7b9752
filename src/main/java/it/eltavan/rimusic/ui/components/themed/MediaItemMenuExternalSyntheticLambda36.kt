package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController

class MediaItemMenuExternalSyntheticLambda36(
    private val navController: NavHostController,
    private val onNavigationBack: () -> Unit,
    private val mediaItem: MediaItem,
    private val modifier: Modifier,
    private val onDelete: () -> Unit,
    private val onShowPlaylist: () -> Unit,
    private val onPartyShowMenu: () -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<ComposerImpl, Int, Unit> {
    public final override operator fun invoke(p0: ComposerImpl, p1: Int) {
        NonQueuedMediaItemMenu(
            navController,
            onNavigationBack,
            mediaItem,
            modifier,
            onDelete,
            onShowPlaylist,
            onPartyShowMenu,
            p0,
            AnchoredGroupPath.updateChangedFlags(`$changed` or 1),
            `$default`
        )
    }
}
