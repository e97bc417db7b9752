package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController

class MediaItemMenuExternalSyntheticLambda16(
    private val navController: NavHostController,
    private val onDismiss: () -> Unit,
    private val mediaItem: MediaItem,
    private val modifier: Modifier,
    private val onStartRadio: () -> Unit,
    private val onPlayNext: () -> Unit,
    private val onEnqueue: () -> Unit,
    private val onAddToPlaylist: () -> Unit,
    private val onGoToAlbum: () -> Unit,
    private val onGoToArtist: () -> Unit,
    private val onDownload: () -> Unit,
    private val onRemoveCachedData: () -> Unit,
    private val onCopyTitle: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : Function2<ComposerImpl, Int, Unit> {
    public final override operator fun invoke(composer: ComposerImpl, force: Int) {
        // The first changed value gets its lowest bit set with or 1 before it goes through
        // AnchoredGroupPath.updateChangedFlags, changed1 goes through the same function without
        // that bit, and default is passed as is; for example, changed 4 enters the function as 5.
        BaseMediaItemMenu(
            navController,
            onDismiss,
            mediaItem,
            modifier,
            onStartRadio,
            onPlayNext,
            onEnqueue,
            onAddToPlaylist,
            onGoToAlbum,
            onGoToArtist,
            onDownload,
            onRemoveCachedData,
            onCopyTitle,
            composer,
            AnchoredGroupPath.updateChangedFlags(changed or 1),
            AnchoredGroupPath.updateChangedFlags(changed1),
            default
        )
    }
}
