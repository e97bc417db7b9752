/*
 * Draws online playlists as a cover column with name and optional subtitle. Vertical passes the
 * last thumbnail and default 8 to Thumbnail, which then ignores the modifier argument. Thumbnail
 * wraps its box in a movable group keyed by the playlist id.
 */
package app.ixtevik.android.themed.rimusic.component.playlist

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.PlatformItem
import coil3.compose.AsyncImage
import it.eltavan.rimusic.Dependencies
import me.bradalia.innertube.model.InnertubePlaylist

/** A playlist's cell: its cover [thumbnailSize] wide with name and subtitle under it. */
object PlaylistItem : PlatformItem() {
    /**
     * from() reads the current typography, so it must run in composition.
     */
    class Values(val textStyle: TextStyle) {
        companion object {
            @Composable
            fun from() = Values(Dependencies.typography().xs)
        }
    }

    @Composable
    fun Vertical(playlist: InnertubePlaylist, thumbnailSize: Dp, values: Values, navController: NavHostController, modifier: Modifier,
                 showSubtitle: Boolean, isEnabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) =
        Column(modifier.width(thumbnailSize).combinedClickable(isEnabled, onLongClick = onLongClick, onClick = onClick)) {
            // lastOrNull picks the final thumbnail, or null for an empty list. modifier is null
            // and default 8 sets bit 3, so Thumbnail uses a bare Modifier.
            Thumbnail(playlist.id, playlist.thumbnails.lastOrNull()?.url, thumbnailSize, null, true, currentComposer, 0, 8)
            BasicText(playlist.name, style = values.textStyle, maxLines = 1)
            // The subtitle needs both showSubtitle and a non-null value.
            if (showSubtitle) playlist.subtitle?.let { BasicText(it, style = values.textStyle, maxLines = 1) }
        }

    /** The cover of the playlist [key]; [showBadge] marks it as the streaming service's. Bit 3 of [default]: no modifier. */
    fun Thumbnail(key: String, url: String?, size: Dp, modifier: Modifier?, showBadge: Boolean, composer: Composer, changed: Int, default: Int) {
        // A movable group keyed by the playlist id lets Compose carry this cover's state along
        // when the same key moves among siblings. It must close with endMovableGroup below.
        composer.startMovableGroup(-1616573307, key)
        // Infix and binds tighter than ==. Default 8 gives 8 and 8 = 8, which is not 0, so a plain
        // Modifier is used; default 0 uses modifier, or Modifier when it is null.
        Box((if (default and 8 == 0) modifier ?: Modifier else Modifier).size(size).clip(Dependencies.thumbnailShape())) {
            // The playlist key doubles as the image's content description.
            AsyncImage(url, key)
            if (showBadge) PlatformBadge()
        }
        composer.endMovableGroup()
    }
}
