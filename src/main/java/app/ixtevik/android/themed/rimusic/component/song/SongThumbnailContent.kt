/*
 * Builds RowScope content that draws a database Song's thumbnail through the shared
 * SongItem.Thumbnail, with the liked state taken from the song itself.
 */
package app.ixtevik.android.themed.rimusic.component.song

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ixtevik.database.models.Song

/**
 * isLiked is derived, not passed in: any non-null likedAt counts as liked, and null counts as not
 * liked.
 */
fun SongThumbnailContent(song: Song, values: SongItem.Values, isSelected: Boolean, isPlaying: Boolean, content: @Composable BoxScope.() -> Unit): @Composable RowScope.() -> Unit = {
    SongItem.Thumbnail(song.cleanThumbnailUrl(), values, isSelected = isSelected, isLiked = song.likedAt != null, isPlaying = isPlaying, content = content)
}
