/*
 * Shows online artists as a row with a round picture, name and subscriber count. Thumbnail manages
 * its own restart group by hand. It opens the group with a fixed key and draws the clipped image
 * with an optional badge. It then closes the group and, when the runtime returns a scope,
 * registers TitleLambda1 built from all its arguments.
 */
package app.ixtevik.android.themed.rimusic.component.artist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ixtevik.android.themed.rimusic.component.PlatformItem
import coil3.compose.AsyncImage
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.ui.components.themed.TitleLambda1

/** An artist's row: round picture, name and subscribers; a click runs [onClick]. */
object ArtistItem : PlatformItem() {
    @Composable
    fun Render(artist: Innertube.ArtistItem, onClick: () -> Unit) =
        Row(Modifier.clickable(onClick = onClick).padding(8.dp)) {
            // A missing picture url becomes an empty string; the picture is 54dp with the badge
            // on.
            Thumbnail(artist.name, artist.thumbnail?.url.orEmpty(), 54f, Modifier, true, currentComposer, 0, 0)
            BasicText(artist.name, Modifier.padding(horizontal = 8.dp), Dependencies.typography().xs)
            // The subscriber line appears only when its text is present.
            artist.subscribersCountText?.let { BasicText(it, style = Dependencies.typography().xs) }
        }

    /** The round picture of the artist [name], [size] dp wide; [showBadge] marks it as the streaming service's. */
    fun Thumbnail(name: String, url: String, size: Float, modifier: Modifier, showBadge: Boolean, composer: Composer, changed: Int, default: Int) {
        // Must stay paired with the endRestartGroup below.
        composer.startRestartGroup(1297318766)
        // size is taken in dp, and the badge is drawn over the circle-clipped picture.
        Box(modifier.size(Dp(size)).clip(CircleShape)) {
            AsyncImage(url, name)
            if (showBadge) PlatformBadge()
        }
        composer.endRestartGroup()?.updateScope(TitleLambda1(this, name, url, size, modifier, showBadge, changed, default))
    }
}
