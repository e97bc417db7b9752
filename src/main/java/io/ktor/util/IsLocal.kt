package io.ktor.util

import androidx.media3.common.MediaItem

/** Whether the item is a file on the device: its URI names a file or a content provider, not a song id. */
val MediaItem.isLocal: Boolean
    get() = localConfiguration?.uri?.scheme.let { it == "file" || it == "content" }
