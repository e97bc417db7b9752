/*
 * Shows recent play history as song rows, inside its own restart group so the Compose runtime can
 * recompose this function alone.
 */
@file:Suppress("UNCHECKED_CAST")

package it.eltavan.rimusic.ui.screens.history

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.SongRows
import me.bradalia.database.history

/** The songs played, the last played first. */
fun HistoryScreen(navController: NavHostController, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    // Opens the restart group that endRestartGroup closes below; the two calls must pair.
    composer.startRestartGroup(-1560349563)
    Screen("History", content) {
        // Passes 100 to history; the list is empty until the flow's first emission.
        val songs = remember { Database.eventTable.history(100) }.collectAsState(emptyList()).value
        LazyColumn { item { SongRows(songs, navController) } }
    }
    // When endRestartGroup returns a scope, the given lambda is what the runtime calls, with the
    // same arguments, to recompose this function.
    composer.endRestartGroup()?.updateScope(HistoryScreenLambda1(navController, content, changed, 0) as (Composer, Int) -> Unit)
}
