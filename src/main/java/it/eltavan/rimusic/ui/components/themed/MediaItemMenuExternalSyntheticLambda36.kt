/*
 * Stores the arguments for NonQueuedMediaItemMenu, including the playlist-removal and database
 * callbacks, and repeats that call with whatever composer it is invoked with.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController

class MediaItemMenuExternalSyntheticLambda36(
    private val navController: NavHostController,
    private val onDismiss: () -> Unit,
    private val mediaItem: MediaItem,
    private val modifier: Modifier,
    private val onRemoveFromPlaylist: () -> Unit,
    private val onHideFromDatabase: () -> Unit,
    private val onDeleteFromDatabase: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<ComposerImpl, Int, Unit> {
    public final override operator fun invoke(composer: ComposerImpl, force: Int) {
        // changed is sent with its lowest bit forced on, so 0 becomes 1 and 6 becomes 7, before it
        // passes through AnchoredGroupPath.updateChangedFlags; default reaches the menu untouched.
        NonQueuedMediaItemMenu(
            navController,
            onDismiss,
            mediaItem,
            modifier,
            onRemoveFromPlaylist,
            onHideFromDatabase,
            onDeleteFromDatabase,
            composer,
            AnchoredGroupPath.updateChangedFlags(changed or 1),
            default
        )
    }
}
