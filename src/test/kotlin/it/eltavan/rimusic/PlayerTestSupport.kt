package it.eltavan.rimusic

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.components.BottomSheetMenu
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.styling.Appearance
import it.eltavan.rimusic.ui.styling.LocalAppearance
import it.eltavan.rimusic.utils.asMediaItem
import androidx.compose.ui.graphics.RectangleShape
import it.eltavan.rimusic.ui.styling.DefaultDarkColorPalette
import it.eltavan.rimusic.ui.styling.typographyOf
import it.eltavan.rimusic.enums.FontType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.innertube.InnertubeServer

/** Songs of the stand-in server's "City Lights" album, as the app makes them playable. */
fun albumItems(): List<MediaItem> {
    InnertubeServer.local
    return runBlocking { Innertube.albumPage("MPREb_cityLights01") }.getOrThrow().songs.map { it.asMediaItem }
}

/** Runs the main looper, letting up to [ms] of clock time (and at least [ms] of real time) pass in steps, until [done]. */
fun idleUntil(ms: Long = 5000, done: () -> Boolean = { false }) {
    var left = ms
    val deadline = System.currentTimeMillis() + ms
    while (!done() && (left > 0 || System.currentTimeMillis() < deadline)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
        left -= 10
    }
}

/**
 * The app started (bound to the player service). With [content], the activity shows that instead,
 * as the app hosts a screen: with the menu and the routes the menus go to.
 */
class Screen(content: (@Composable (NavHostController) -> Unit)? = null) {
    lateinit var navController: NavHostController
    val activity = startMainActivity().get()
    val binder get() = activity.binder!!

    init {
        if (content != null) activity.window.setContentView(ComposeView(activity).apply { setContent {
            CompositionLocalProvider(LocalAppearance provides Appearance(DefaultDarkColorPalette,
                typographyOf(DefaultDarkColorPalette.text, false, false, FontType.SansSerif), RectangleShape)) {
                navController = rememberNavController()
                NavHost(navController, "home") {
                    composable("home") { content(navController) }
                    NavRoutes.entries.forEach { route -> composable("${route.name}/{id}") { Text(route.name) } }
                }
                BottomSheetMenu(LocalMenuState.current)
            }
        } })
        idle()
    }

    val root: LayoutNode get() = activity.screen

    val route get() = navController.currentBackStackEntry?.let { e -> e.destination.route?.replace("{id}", e.arguments?.getString("id").orEmpty()) }

    /** Clicks [label] once it shows (lists read from the database come a moment later). */
    fun click(label: String) {
        idle()
        idleUntil(2000) { root.find(label) != null }
        root.click(label)
        idle()
    }
}
