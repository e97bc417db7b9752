/*
 * Emits badges and then the title into a row, working out the explicit flag and the shown title
 * text from the song's raw title.
 */
package app.ixtevik.android.themed.rimusic.component.song

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ixtevik.database.models.Song
import coil3.util.cleanPrefix

fun SongTitleRow(song: Song, isDownloaded: Boolean, isLiked: Boolean, values: SongItem.Values): @Composable RowScope.() -> Unit = {
    SongItem.Badges(
        song.id,
        isDownloaded,
        isLiked,
        song.title.startsWith(prefix = "e:"),
        values
    )
    SongItem.Title(
        song.title.cleanPrefix(),
        values,
        Modifier.weight(weight = 1f)
    )
}
