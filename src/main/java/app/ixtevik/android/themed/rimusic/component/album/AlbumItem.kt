/*
 * Draws album cells for library albums (Vertical and Horizontal) and for online albums (a second
 * Horizontal). All of them share a clipped cover from Cover and a text style from Values.
 * Values.from must be called in composition because it reads the typography; the layouts then pass
 * it down to the text parts. Click and long click are wired by combinedClickable on the outer
 * container and do nothing while isEnabled is false.
 */
package app.ixtevik.android.themed.rimusic.component.album

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.PlatformItem
import app.ixtevik.database.models.Album
import coil3.compose.AsyncImage
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.utils.align

/**
 * An album's cell: its cover [thumbnailSize] wide with title, authors and year under it (Vertical)
 * or beside it (Horizontal). Authors and year show when [showDetails]; a click runs [onClick], a
 * long click [onLongClick].
 */
object AlbumItem : PlatformItem() {
    /**
     * Carries one text style for every line of a cell; from() takes the extra-small style of the
     * current typography.
     */
    class Values(val textStyle: TextStyle) {
        companion object {
            @Composable
            fun from() = Values(Dependencies.typography().xs)
        }
    }

    /**
     * Artists and Year clip to one line and apply the given alignment to the style through align.
     */
    @Composable
    fun Artists(text: String, values: Values, textAlign: TextAlign, modifier: Modifier) =
        BasicText(text, modifier, values.textStyle.align(textAlign), maxLines = 1)

    @Composable
    fun Year(text: String, values: Values, textAlign: TextAlign, modifier: Modifier) =
        BasicText(text, modifier, values.textStyle.align(textAlign), maxLines = 1)

    /**
     * The column is exactly thumbnailSize wide, so the title and details below it are bounded by
     * the cover's width.
     */
    @Composable
    fun Vertical(album: Album, thumbnailSize: Dp, values: Values, navController: NavHostController, modifier: Modifier,
                 showDetails: Boolean, isEnabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) =
        Column(modifier.width(thumbnailSize).combinedClickable(isEnabled, onLongClick = onLongClick, onClick = onClick)) {
            Cover(album.thumbnailUrl, thumbnailSize)
            // A null title shows as an empty, centred line.
            BasicText(album.title.orEmpty(), style = values.textStyle.align(TextAlign.Center), maxLines = 1)
            // The AlbumItemLambda10 parts take showDetails, the album and values, and are applied
            // to the column scope. They are numbered 0 and 1 here and 2 and 3 in the horizontal
            // layout.
            AlbumItemLambda10(showDetails, album, values, 0)(this)
            AlbumItemLambda10(showDetails, album, values, 1)(this)
        }

    @Composable
    fun Horizontal(album: Album, thumbnailSize: Dp, values: Values, navController: NavHostController, modifier: Modifier,
                   showDetails: Boolean, isEnabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) =
        Row(modifier.combinedClickable(isEnabled, onLongClick = onLongClick, onClick = onClick).padding(8.dp)) {
            Cover(album.thumbnailUrl, thumbnailSize)
            Column(Modifier.padding(horizontal = 8.dp)) {
                // Start-aligned here, unlike the centred vertical title.
                BasicText(album.title.orEmpty(), style = values.textStyle, maxLines = 1)
                AlbumItemLambda10(showDetails, album, values, 2)(this)
                AlbumItemLambda10(showDetails, album, values, 3)(this)
            }
        }

    /** An album of the streaming service; a click opens its page unless the caller handles it. */
    @Composable
    fun Horizontal(album: Innertube.AlbumItem, thumbnailSize: Dp, values: Values, navController: NavHostController, modifier: Modifier,
                   showDetails: Boolean, isEnabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) =
        Row(modifier.combinedClickable(isEnabled, onLongClick = onLongClick, onClick = onClick).padding(8.dp)) {
            // A missing thumbnail passes a null url to the cover.
            Cover(album.thumbnail?.url, thumbnailSize)
            Column(Modifier.padding(horizontal = 8.dp)) {
                Row {
                    BasicText(album.title, style = values.textStyle, maxLines = 1)
                    PlatformBadge()
                }
                if (showDetails) {
                    // Authors are joined with a comma and space, so two authors named A and B give
                    // "A, B". An empty or blank result skips the line, and a null year skips its
                    // line below.
                    album.authors.joinToString { it.name }.takeIf { it.isNotBlank() }?.let { AlbumItemLambda15(this@AlbumItem, it, values, TextAlign.Start, Modifier, 0, 0)() }
                    album.year?.let { AlbumItemLambda15(this@AlbumItem, it, values, TextAlign.Start, Modifier, 0, 1)() }
                }
            }
        }

    /**
     * Every cover is size by size, clipped to the app's thumbnail shape, and has no content
     * description.
     */
    @Composable
    private fun Cover(url: String?, size: Dp) = Box(Modifier.size(size).clip(Dependencies.thumbnailShape())) { AsyncImage(url, null) }
}
