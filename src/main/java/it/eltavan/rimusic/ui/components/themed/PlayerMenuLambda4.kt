/*
 * Removes a media item's cached data. It first calls onDismiss, then evicts the item's mediaId
 * from both the service cache and the binder's download cache. Finally it queues a UtilsLambda5
 * with Database.asyncTransaction, using variant 6 for classId 0 and 3 otherwise.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.SimpleCache

import it.eltavan.rimusic.Database
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.utils.UtilsLambda5

class PlayerMenuLambda4(
    private val onDismiss: () -> Unit,
    private val binder: PlayerServiceModern.Binder?,
    private val item: MediaItem,
    private val classId: Int
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                onDismiss()
                // If binder is null, this branch returns right after onDismiss, so neither cache
                // nor the database is touched.
                val cache: Cache = (binder ?: return).service.cache
                val mediaId = item.mediaId
                (cache as SimpleCache).removeResource(mediaId)
                (binder.downloadCache as SimpleCache)
                    .removeResource(mediaId)
                Database.asyncTransaction(UtilsLambda5(6,
                    item))
            }
            else -> {
                // Same null handling as the first branch, except that mediaId is read before
                // onDismiss runs.
                val mediaId = item.mediaId
                onDismiss()
                binder?.let {
                    val cache: Cache = it.service.cache
                    (cache as SimpleCache).removeResource(mediaId)
                    (it.downloadCache as SimpleCache)
                        .removeResource(mediaId)
                    Database.asyncTransaction(UtilsLambda5(3,
                        item))
                }
            }
        }
    }

}
