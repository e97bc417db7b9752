/*
 * Forwards one already-formatted text line to AlbumItem.Artists or AlbumItem.Year with the given
 * alignment and modifier. Any kind other than 0 treats the text as a year, so the year must arrive
 * as a string. No showDetails or blank check is done here.
 */
package app.ixtevik.android.themed.rimusic.component.album

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

// kind 0: artists, else: year
class AlbumItemLambda15(
    private val item: AlbumItem,
    private val text: String,
    private val values: AlbumItem.Values,
    private val textAlign: TextAlign,
    private val modifier: Modifier,
    extraFlags: Int,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> item.Artists(
                text,
                values,
                textAlign,
                modifier
            )

            else -> item.Year(
                text,
                values,
                textAlign,
                modifier
            )
        }
    }
}
