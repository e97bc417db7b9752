/*
 * Renders one optional detail line of an album card inside a column: either the album's cleaned
 * authors text or its year, picked by the integer kind fixed at construction. Nothing is drawn
 * when showDetails is false, when the cleaned authors text is blank, or when the year is null, so
 * the caller gets an empty slot rather than a placeholder. Drawing is handed to AlbumItem.Artists
 * or AlbumItem.Year, which get the shared styling values, an alignment and a width modifier.
 */
package app.ixtevik.android.themed.rimusic.component.album

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixtevik.database.models.Album

// kind 0/1: centered artists/year, kind 2/else: start-aligned artists/year
class AlbumItemLambda10(
    private val showDetails: Boolean,
    private val album: Album,
    private val values: AlbumItem.Values,
    private val kind: Int
) : @Composable (ColumnScope) -> Unit {

    /**
     * Takes album before showDetails and forwards them to the primary constructor in swapped
     * order, so both argument orders build the same object.
     */
    constructor(album: Album, showDetails: Boolean, values: AlbumItem.Values, kind: Int) :
            this(showDetails, album, values, kind)

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Kinds 0 and 1 fill 90% of the width, centered. Kind 2 and every other value are
        // start-aligned at full width; for example, kind 7 falls to else and shows the year
        // start-aligned.
        when (kind) {
            0 -> {
                // The blank check runs on the cleaned text, not on the raw authors field.
                val authors = album.cleanAuthorsText()
                if (showDetails && authors.isNotBlank()) {
                    AlbumItem.Artists(
                        authors,
                        values,
                        TextAlign.Center,
                        Modifier.fillMaxWidth(0.9f)
                    )
                }
            }

            1 -> {
                if (showDetails) {
                    // Copying year into a local lets the null check smart-cast it before it is
                    // passed on.
                    val year = album.year
                    if (year != null) {
                        AlbumItem.Year(
                            year,
                            values,
                            TextAlign.Center,
                            Modifier.fillMaxWidth(0.9f)
                        )
                    }
                }
            }

            2 -> {
                val authors = album.cleanAuthorsText()
                if (showDetails && authors.isNotBlank()) {
                    // Only this branch adds 5 dp of vertical padding; the start-aligned year in
                    // the else branch has none.
                    AlbumItem.Artists(
                        authors,
                        values,
                        TextAlign.Start,
                        Modifier
                            .padding(vertical = 5.dp)
                            .fillMaxWidth(1.0f)
                    )
                }
            }

            else -> {
                // Besides kind 3, this branch catches any kind outside 0 to 2, including negative
                // values.
                if (showDetails) {
                    val year = album.year
                    if (year != null) {
                        AlbumItem.Year(
                            year,
                            values,
                            TextAlign.Start,
                            Modifier.fillMaxWidth(1.0f)
                        )
                    }
                }
            }
        }
    }
}
