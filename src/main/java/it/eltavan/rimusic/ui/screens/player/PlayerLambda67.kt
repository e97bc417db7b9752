/*
 * Renders one recommended item as a list row chosen by its type, with the click routed to the
 * matching YT_ route for the item's key.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.album.AlbumItem
import app.ixtevik.android.themed.rimusic.component.artist.ArtistItem
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.styling.Appearance
import it.eltavan.rimusic.ui.styling.Dimensions

/** A recommended album or artist as a list row; a click opens its page. */
class PlayerLambda67(private val appearance: Appearance, private val item: Innertube.Item, private val navController: NavHostController) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Only album and artist items render. Any other Innertube.Item subtype yields Unit, so the row
     * stays empty. For albums the click navigates to YT_ALBUM with item.key and the second
     * callback does nothing; artists pass only their navigation callback.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = when (item) {
        is Innertube.AlbumItem -> AlbumItem.Horizontal(item, Dimensions.thumbnails.album, AlbumItem.Values(appearance.typography.xs),
            navController, Modifier, true, true, { NavRoutes.YT_ALBUM.navigateHere(navController, item.key) }, {})
        is Innertube.ArtistItem -> ArtistItem.Render(item) { NavRoutes.YT_ARTIST.navigateHere(navController, item.key) }
        else -> Unit
    }
}
