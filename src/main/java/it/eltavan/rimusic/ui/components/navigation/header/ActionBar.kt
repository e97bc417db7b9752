/*
 * Draws a single row of navigation: a search icon, four text links and a Statistics link. Each one
 * asks its NavRoutes entry to navigate with the given controller.
 */
package it.eltavan.rimusic.ui.components.navigation.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.enums.StatisticsType
import me.bradalia.ixtevik.nightly.R

/** The bar on top of the app: the ways out of the current screen. */
@Composable
fun ActionBar(navController: NavHostController) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        // Only the search entry is an icon, tinted with the palette's text colour and labelled by
        // a string resource; the other labels are fixed English text.
        Icon(
            painterResource(R.drawable.search),
            stringResource(R.string.search),
            Modifier.clickable { NavRoutes.search.navigateHere(navController) },
            tint = Dependencies.colorPalette().text
        )
        // These are route and label pairs, drawn in this order, and none of these routes gets an
        // argument.
        listOf(NavRoutes.history to "History", NavRoutes.charts to "Charts", NavRoutes.localSongSearch to "Library search",
            NavRoutes.settings to "Settings").forEach { (route, title) ->
            Text(title, Modifier.padding(horizontal = 8.dp).clickable { route.navigateHere(navController) }, style = Dependencies.typography().xs)
        }
        Text("Statistics", Modifier.padding(horizontal = 8.dp).clickable {
            // Statistics passes the name of StatisticsType.OneWeek as its route argument.
            NavRoutes.statistics.navigateHere(navController, StatisticsType.OneWeek.name)
        }, style = Dependencies.typography().xs)
    }
}
