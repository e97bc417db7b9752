package it.eltavan.rimusic.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/** Replaces the queue with [mediaItems] and plays from [index]. */
fun Player.forcePlayAtIndex(mediaItems: List<MediaItem>, index: Int) {
    if (mediaItems.isEmpty()) return
    setMediaItems(mediaItems, index, 0L)
    prepare()
    playWhenReady = true
}

/** Puts [mediaItems] right after the playing item; into an empty queue they start playing. */
fun Player.addNext(mediaItems: List<MediaItem>, context: Context? = null) {
    if (mediaItemCount == 0) forcePlayAtIndex(mediaItems, 0)
    else addMediaItems(currentMediaItemIndex + 1, mediaItems)
}

fun Player.addNext(mediaItem: MediaItem) = addNext(listOf(mediaItem))

/** Puts [mediaItems] at the end of the queue; into an empty queue they start playing. */
fun Player.enqueue(mediaItems: List<MediaItem>, context: Context? = null) {
    if (mediaItemCount == 0) forcePlayAtIndex(mediaItems, 0)
    else addMediaItems(mediaItems)
}

fun Player.enqueue(mediaItem: MediaItem) = enqueue(listOf(mediaItem))

/** This player, read so that the calling composition recomposes after each of its events. */
@Composable
fun <P : Player> P.observe(): P {
    val events = remember(this) { mutableIntStateOf(0) }
    DisposableEffect(this) {
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, playerEvents: Player.Events) {
                events.intValue++
            }
        }
        addListener(listener)
        onDispose { removeListener(listener) }
    }
    events.intValue
    return this
}
