/*
 * Runs one of several actions on a single MediaItem, chosen by classId each time the object is
 * invoked. Some branches write the item through Database. Branches 1 and 4 return item.isLocal.
 * Several branches start a like-state change through either a database transaction or
 * YouTubeSyncToggleSongLikeLikeStateClosure. The rest copy the item's artist or title to the
 * clipboard. Every branch other than 1 and 4 ends by returning Unit.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.media3.common.MediaItem

import coil3.util.cleanPrefix

import io.ktor.util.isLocal

import it.eltavan.rimusic.Database
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.ui.screens.settings.isYouTubeSyncEnabled
import it.eltavan.rimusic.utils.UtilsLambda5
import it.eltavan.rimusic.utils.isNetworkConnected
import it.eltavan.rimusic.utils.textCopyToClipboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.bradalia.sync.YouTubeSyncToggleSongLikeLikeStateClosure
import me.bradalia.utils.Toaster

class PlayerLambda47(
    val classId: Int,
    val item: MediaItem,
): () -> Any {
    override fun invoke(): Any {
        // Any classId outside 0 to 10 falls to the else branch, which copies the unmodified title.
        when( classId ) {
            0 -> Database.insertIgnore( item )
            1 -> return item.isLocal

            // The checks run in this order. If the device is offline while sync is enabled, only
            // the toast is shown. If sync is disabled, the transaction runs whatever the network
            // state. Only when sync is enabled and the device is online is the closure launched on
            // IO.
            2 -> if( !isNetworkConnected( Dependencies.application ) && isYouTubeSyncEnabled() ) Toaster.noInternet()
                 else if( !isYouTubeSyncEnabled() ) Database.asyncTransaction( UtilsLambda5( 2, item ) )
                 else CoroutineScope( Dispatchers.IO ).launch(
                     block = YouTubeSyncToggleSongLikeLikeStateClosure( item, 3 )
                 )
            // Same three-way choice as branch 2, but passes code 1 to UtilsLambda5 and code 4 to
            // the closure.
            3 -> if( !isNetworkConnected( Dependencies.application ) && isYouTubeSyncEnabled() ) Toaster.noInternet()
                 else if( !isYouTubeSyncEnabled() ) Database.asyncTransaction( UtilsLambda5( 1, item ) )
                 else CoroutineScope( Dispatchers.IO ).launch(
                     block = YouTubeSyncToggleSongLikeLikeStateClosure( item, 4 )
                 )
            4 -> return item.isLocal

            // Unlike branches 2, 3 and 6, this launch is not guarded by a network or sync check.
            5 -> CoroutineScope( Dispatchers.IO ).launch(
                block = YouTubeSyncToggleSongLikeLikeStateClosure( item, 2 )
            )

            6 -> if( !isNetworkConnected( Dependencies.application ) && isYouTubeSyncEnabled() ) Toaster.noInternet()
                 else if( !isYouTubeSyncEnabled() ) Database.asyncTransaction( UtilsLambda5( 5, item ) )
                 else CoroutineScope( Dispatchers.IO ).launch(
                     block = YouTubeSyncToggleSongLikeLikeStateClosure( item, 5 )
                 )

            7 -> Database.insertIgnore( item )

            8 -> textCopyToClipboard(
                Dependencies.appContext(),
                item.mediaMetadata.artist?.toString().orEmpty()
            )

            // A null title becomes an empty string, and cleanPrefix is applied before copying,
            // which the else branch does not do.
            9 -> textCopyToClipboard(
                Dependencies.appContext(),
                item.mediaMetadata.title?.toString().orEmpty().cleanPrefix()
            )

            10 -> textCopyToClipboard(
                Dependencies.appContext(),
                item.mediaMetadata.artist?.toString().orEmpty()
            )

            else -> textCopyToClipboard(
                Dependencies.appContext(),
                item.mediaMetadata.title?.toString().orEmpty()
            )
        }
        // Reached by every branch that does not return early, so invoke always yields a value for
        // its Any return type.
        return Unit
    }
}
