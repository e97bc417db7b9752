/*
 * Draws a Column with one MenuEntry per route in ROUTES, labelled with the route's name. Each
 * click runs the close steps first, records the entry's index and navigates last.
 */
package it.eltavan.rimusic

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.components.themed.MenuEntry
import it.eltavan.rimusic.ui.screens.player.LyricsLambda17
import it.eltavan.rimusic.ui.screens.player.LyricsLambda53
import me.bradalia.ixtevik.nightly.R

/**
 * A menu of the screens reached without an id (LyricsLambda29 id 6): picking one closes the menu and
 * the two sheets [firstState] and [secondState], keeps its place in [intState] and goes there.
 */
class MainActivityLambda12(
    private val menuState: MenuState,
    private val navController: NavHostController,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val intState: MutableIntState
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = Column {
        // index is the route's position in ROUTES; picking history, for example, stores 2 in
        // intState.
        ROUTES.forEachIndexed { index, route ->
            MenuEntry(R.drawable.arrow_right, route.name, {
                LyricsLambda53(menuState, 2)()
                LyricsLambda17(firstState, 2)()
                LyricsLambda17(secondState, 3)()
                intState.intValue = index
                route.navigateHere(navController)
            }, null, null, true, null, composer, 0, 0)
        }
    }

    private companion object {
        /**
         * This order defines what every index stored in intState means, so reordering or inserting
         * routes shifts those meanings.
         */
        val ROUTES = listOf(NavRoutes.home, NavRoutes.search, NavRoutes.history, NavRoutes.charts, NavRoutes.moods, NavRoutes.settings)
    }
}
