// Stands in for Jetpack Navigation (androidx.navigation): a controller keeping a back stack of
// routes over a graph of destinations. Routes may hold "{name}" arguments ("album/{id}") that
// come back as strings in the entry's arguments bundle.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.compose.ComposeNavigator
import java.util.UUID

open class NavDestination(val route: String?) {
    val id: Int = route.hashCode()
    var parent: NavGraph? = null
        internal set

    private val pattern = route?.let { r ->
        Regex(Regex("\\{([^}]+)\\}").split(r).joinToString("([^/?&]+)") { Regex.escape(it) })
    }
    private val names = route?.let { r -> Regex("\\{([^}]+)\\}").findAll(r).map { it.groupValues[1] }.toList() }

    /** The arguments [route] gives this destination, or null when it is not this destination's. */
    internal fun match(route: String): Bundle? {
        val found = pattern?.matchEntire(route) ?: return null
        return Bundle().apply { names!!.forEachIndexed { i, name -> putString(name, Uri.decode(found.groupValues[i + 1])) } }
    }

    override fun toString() = "NavDestination($route)"
}

private typealias Uri = android.net.Uri

class NavGraph(route: String?, val startDestinationRoute: String) : NavDestination(route) {
    val nodes = ArrayList<NavDestination>()
    val startDestinationId: Int get() = startDestinationRoute.hashCode()

    fun addDestination(destination: NavDestination) {
        destination.parent = this
        nodes.add(destination)
    }

    fun findNode(route: String): NavDestination? = nodes.firstNotNullOfOrNull { d -> d.takeIf { it.match(route) != null } }

    companion object {
        /**
         * This looks only among the graph's direct nodes and throws when none matches, while
         * Jetpack Navigation follows nested graphs down to their own start destinations.
         */
        fun NavGraph.findStartDestination(): NavDestination = nodes.first { it.id == startDestinationId }
    }
}

class NavGraphBuilder(val graph: NavGraph)

class NavBackStackEntry internal constructor(val destination: NavDestination, val arguments: Bundle?) {
    val id: String = UUID.randomUUID().toString()
    override fun toString() = "NavBackStackEntry(${destination.route})"
}

class PopUpToBuilder {
    var inclusive = false
    var saveState = false
}

class NavOptionsBuilder {
    var launchSingleTop = false
    var restoreState = false
    internal var popUpToRoute: String? = null
    internal var popUpToId: Int? = null
    internal val popUpTo = PopUpToBuilder()

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        popUpTo.popUpToBuilder()
    }

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToId = id
        popUpTo.popUpToBuilder()
    }
}

open class NavController(val context: Context) {
    private val backStack = SnapshotStateList<NavBackStackEntry>()
    private val savedStacks = HashMap<String, List<NavBackStackEntry>>()
    internal val navigator = ComposeNavigator()
    private val graphState = mutableStateOf<NavGraph?>(null)

    internal val graphOrNull: NavGraph? get() = graphState.value

    var graph: NavGraph
        get() = graphState.value ?: error("The navigation graph is not set")
        set(value) {
            graphState.value = value
            if (backStack.isEmpty()) navigate(value.startDestinationRoute)
        }

    val currentBackStack: List<NavBackStackEntry> get() = backStack.toList()
    val currentBackStackEntry: NavBackStackEntry? get() = backStack.lastOrNull()
    val previousBackStackEntry: NavBackStackEntry? get() = backStack.getOrNull(backStack.size - 2)
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        val options = NavOptionsBuilder().apply(builder)
        val destination = graph.findNode(route) ?: throw IllegalArgumentException("No destination for route $route")
        (options.popUpToRoute?.let { r -> backStack.indexOfLast { it.destination.match(r) != null || it.destination.route == r } }
            ?: options.popUpToId?.let { id -> backStack.indexOfLast { it.destination.id == id } })
            ?.takeIf { it >= 0 }
            ?.let { index ->
                val from = if (options.popUpTo.inclusive) index else index + 1
                val popped = backStack.subList(from, backStack.size).toList()
                if (options.popUpTo.saveState && popped.isNotEmpty()) savedStacks[popped.first().destination.route!!] = popped
                repeat(popped.size) { backStack.removeAt(backStack.size - 1) }
            }
        navigator.isPop.value = false
        val saved = if (options.restoreState) savedStacks.remove(destination.route) else null
        when {
            saved != null -> backStack.addAll(saved)
            // Single-top puts in a new entry with a fresh id, so it does not carry over state
            // saved under the old entry's id. Jetpack Navigation keeps the top entry's id and only
            // updates its arguments.
            options.launchSingleTop && currentDestination === destination ->
                backStack[backStack.size - 1] = NavBackStackEntry(destination, destination.match(route))
            else -> backStack.add(NavBackStackEntry(destination, destination.match(route)))
        }
    }

    /** Pops the top entry; true when an entry is left to show. */
    fun popBackStack(): Boolean {
        if (backStack.isEmpty()) return false
        navigator.isPop.value = true
        backStack.removeAt(backStack.size - 1)
        return backStack.isNotEmpty()
    }

    /** Pops the entries above [route]'s entry, and that entry too when [inclusive]. */
    fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean {
        // The saveState argument is ignored here, so nothing is kept for a later restoreState.
        // Jetpack Navigation saves the popped entries' state when saveState is true.
        val index = backStack.indexOfLast { it.destination.route == route || it.destination.match(route) != null }
        if (index < 0) return false
        navigator.isPop.value = true
        val from = if (inclusive) index else index + 1
        repeat(backStack.size - from) { backStack.removeAt(backStack.size - 1) }
        return backStack.isNotEmpty()
    }

    fun navigateUp(): Boolean = backStack.size > 1 && popBackStack()
}

open class NavHostController(context: Context) : NavController(context)
