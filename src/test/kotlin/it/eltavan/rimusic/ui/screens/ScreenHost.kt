/*
 * Builds a test host around the main activity. It points the app's dependencies and database at
 * the test application and makes the activity bind to a freshly created player service. It then
 * replaces the activity's content with a NavHost whose start route shows the given home
 * composable, plus the app's screen routes and a bottom sheet menu. Tests drive it by text labels:
 * waitFor polls the Compose tree, click, longClick and type act on the nodes found, and go
 * navigates. After each of these actions the main looper is idled, so its effects are composed
 * before the next step.
 */
package it.eltavan.rimusic.ui.screens

import android.content.ComponentName
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.MainActivity
import it.eltavan.rimusic.MainApplication
import it.eltavan.rimusic.enums.FontType
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.BottomSheetMenu
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.styling.Appearance
import it.eltavan.rimusic.ui.styling.DefaultDarkColorPalette
import it.eltavan.rimusic.ui.styling.LocalAppearance
import it.eltavan.rimusic.ui.styling.typographyOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.innertube.InnertubeServer

/**
 * The main activity, bound to the player service, on a fresh database and the stand-in server,
 * showing [home] as the start route of a NavHost that also holds every screen route.
 */
class ScreenHost(home: @Composable (NavHostController) -> Unit) {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Assigned during composition, so it is set only once setContent has composed; reading it
     * earlier throws.
     */
    lateinit var nav: NavHostController
    val activity: MainActivity

    init {
        // Done before the service and the activity are created, so both are created against this
        // application and database.
        Dependencies.application = app
        Database.init(app)
        // Read only for the effect of accessing it; the value is not used.
        InnertubeServer.local
        val service = Robolectric.buildService(PlayerServiceModern::class.java).create().get()
        // Makes a bindService call for PlayerServiceModern hand back this service's binder, so the
        // activity gets it when it binds during setup.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerServiceModern::class.java), service.onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A fixed dark palette, sans-serif typography and rectangle shape, given to every screen
        // through LocalAppearance.
        val appearance = Appearance(DefaultDarkColorPalette, typographyOf(DefaultDarkColorPalette.text, false, false, FontType.SansSerif), RectangleShape)
        // An empty composable, passed to screenRoutes as its second argument.
        val slot = ComposableLambdaImpl({}, false, 0)
        // A view of its own, so nothing of the app's own content is kept.
        activity.setContentView(ComposeView(activity))
        activity.setContent {
            // A menu of its own: one left open here doesn't cover the app in a later test.
            CompositionLocalProvider(LocalAppearance provides appearance, LocalMenuState provides remember { MenuState() }) {
                // Captured here so tests can navigate and pop the back stack from outside the
                // composition.
                nav = rememberNavController()
                NavHost(nav, "host") {
                    composable("host") { home(nav) }
                    screenRoutes(nav, slot)
                }
                // Reads the MenuState provided just above, so a menu opened from any screen in the
                // NavHost shows here.
                BottomSheetMenu(LocalMenuState.current)
            }
        }
        // Runs the first composition before the constructor returns, so nav is set.
        idle()
    }

    /**
     * Goes through the activity's binder, which comes from the service registered above; !! fails
     * if the activity has not bound.
     */
    val player get() = activity.binder!!.player

    /**
     * setContent reuses the ComposeView placed as the content's first child, so its composition
     * root is the whole host tree.
     */
    val screen: LayoutNode get() = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).composition.root

    /**
     * Runs everything queued on the paused main looper, including recompositions and work posted
     * to it.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun dump() = screen.dump()

    /** Waits (for the server, the database's writer) until a node shows [label]. */
    fun waitFor(label: String): LayoutNode {
        // Tries up to 250 times with 20 ms sleeps, about five seconds plus idling time, before
        // failing with the tree dump.
        repeat(250) {
            idle()
            screen.find(label)?.let { return it }
            // Sleeping gives work on other threads, such as server replies and database writes,
            // time to finish.
            Thread.sleep(20)
        }
        error("\"$label\" never showed:\n${dump()}")
    }

    /**
     * waitFor runs first, so a node that appears late is not a failure; the click then acts on the
     * label.
     */
    fun click(label: String) = waitFor(label).let { screen.click(label); idle() }

    fun longClick(label: String) {
        var node = waitFor(label)
        // Climbs from the labelled node to the nearest ancestor that takes long clicks, and fails
        // once it runs out of parents.
        while (node.onLongClick == null) node = node.parent ?: error("\"$label\" takes no long click:\n${dump()}")
        node.onLongClick!!()
        idle()
    }

    /** Types [text] into the [index]th text field. */
    fun type(text: String, index: Int = 0) {
        // Replaces the field's whole value through its change callback instead of typing key by
        // key; an index beyond the fields found throws.
        fields(screen)[index].onValueChange!!(TextFieldValue(text))
        idle()
    }

    /**
     * Depth-first, with a parent before its children, so the indexes follow the tree's order.
     */
    private fun fields(node: LayoutNode): List<LayoutNode> =
        (if (node.kind == "TextField") listOf(node) else emptyList()) + node.children.flatMap { fields(it) }

    fun go(route: String) {
        // Navigation runs right away, and idling then composes the new destination.
        nav.navigate(route)
        idle()
    }
}
