// Stands in for navigation-compose (androidx.navigation.compose): NavHost shows the composable
// of the top back-stack entry and takes back presses while there is an entry to go back to.
package androidx.navigation.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** The navigator of composable destinations; [isPop] tells whether the last change was a pop. */
class ComposeNavigator {
    val isPop: MutableState<Boolean> = mutableStateOf(false)

    class Destination internal constructor(route: String, internal val content: @Composable (NavBackStackEntry) -> Unit) :
        NavDestination(route)
}

fun NavGraphBuilder.composable(route: String, content: @Composable (NavBackStackEntry) -> Unit) =
    graph.addDestination(ComposeNavigator.Destination(route, content))

@Composable
fun rememberNavController(): NavHostController {
    val context = LocalContext.current
    return remember { NavHostController(context) }
}

@Composable
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> =
    remember(this) { derivedStateOf { currentBackStackEntry } }

@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    val graph = remember(startDestination, route) {
        NavGraph(route, startDestination).also { NavGraphBuilder(it).builder() }
    }
    if (navController.graphOrNull !== graph) navController.graph = graph
    val holder = rememberSaveableStateHolder()
    val shown = remember { HashSet<String>() }
    BackHandler(enabled = navController.currentBackStack.size > 1) { navController.popBackStack() }
    currentComposer.emit("NavHost", modifier) {
        val entry = navController.currentBackStackEntry ?: return@emit
        // An entry that has left the back stack keeps no saved state.
        val ids = navController.currentBackStack.map { it.id }
        shown.filterNot(ids::contains).forEach(holder::removeState)
        shown.retainAll(ids.toSet())
        shown += entry.id
        val destination = entry.destination as ComposeNavigator.Destination
        holder.SaveableStateProvider(entry.id) { destination.content(entry) }
    }
}

/** Composes [content] with the entry's saved state, kept in [saveableStateHolder] under the entry's id. */
@Composable
fun NavBackStackEntry.LocalOwnersProvider(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) =
    saveableStateHolder.SaveableStateProvider(id, content)
