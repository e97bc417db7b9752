/*
 * Returns a composable lambda that forwards a ready thumbnail URL, its state flags, size and
 * overlay content to item.Thumbnail.
 */
package app.ixtevik.android.themed.rimusic.component.song

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

/**
 * isSelected, isLiked and isPlaying are Booleans passed by position, so their order must match
 * Thumbnail.
 */
fun SongThumbnailWrapper(item: SongItem, url: String, values: SongItem.Values, modifier: Modifier, isSelected: Boolean, isLiked: Boolean, isPlaying: Boolean, thumbnailSize: DpSize, content: @Composable BoxScope.() -> Unit): @Composable () -> Unit = {
    item.Thumbnail(url, values, modifier, isSelected, isLiked, isPlaying, thumbnailSize, content)
}
