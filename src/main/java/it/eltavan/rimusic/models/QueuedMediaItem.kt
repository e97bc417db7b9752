package it.eltavan.rimusic.models

import androidx.media3.common.MediaItem

// A saved queue entry; id 0 lets the database assign it
data class QueuedMediaItem(
    val id: Long = 0,
    val mediaItem: MediaItem?,
    val position: Long? = null
)
