/*
 * Lists the moods and genres under a globe header. The moods come from Innertube.moods, loaded
 * through loaded and Loaded, and each item is drawn by MainActivityLambda14. A click navigates to
 * the mood route with the route id of the Mood built from that item. The caller's content follows
 * the list, in the same Column.
 */
package it.eltavan.rimusic.ui.screens.mood

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.playlist.PlaylistItem
import coil3.disk.UtilsLambda0
import it.eltavan.innertube.Innertube
import it.eltavan.innertube.moodPage
import it.eltavan.innertube.moods
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.models.Mood
import it.eltavan.rimusic.ui.components.themed.HeaderWithIcon
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.screens.loaded
import it.eltavan.rimusic.ui.styling.Dimensions
import me.bradalia.innertube.model.InnertubePlaylist
import me.bradalia.ixtevik.nightly.R

/** The moods and genres, each opening its page. */
@androidx.compose.runtime.Composable
fun MoodsScreen(navController: NavHostController, content: ComposableLambdaImpl) = Column {
    HeaderWithIcon("Moods and genres", R.drawable.globe, false, false, Modifier, {})
    // Mood.of and toRouteId run only inside the click lambda, so each route id is computed when an
    // item is picked, not while the list is drawn.
    Loaded(loaded(Unit) { Innertube.moods() }) { moods ->
        moods.forEach { item ->
            MainActivityLambda14(item, { NavRoutes.mood.navigateHere(navController, Mood.of(item).toRouteId()) }, Modifier, 17)
                .invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
    // The content is drawn after the moods, so it sits below them whatever the request's state.
    content()
}
