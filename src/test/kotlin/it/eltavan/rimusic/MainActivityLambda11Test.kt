/*
 * Renders app routes inside a ScreenHost whose home is plain text. It checks that screen headers
 * draw their icons and that the thumbnail corner preference changes the border shape in the user
 * interface settings.
 */
package it.eltavan.rimusic

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.screens.ScreenHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityLambda11Test {
    private val host = ScreenHost { BasicText("home") }

    @Test
    fun screenHeadersAndTheCornerPreview() {
        // The moods screen lists moods; after a click on Chill, its playlists load later, so the
        // test waits for one.
        host.go(NavRoutes.moods.name); host.click("Chill"); host.waitFor("Rainy Day Mix")
        assertTrue(host.dump().contains("drawImage(image=globe,"))
        host.go("${NavRoutes.statistics.name}/OneWeek")
        assertTrue(host.dump().contains("drawImage(image=calendar,"))
        // At a corner radius of 50, the preview border is expected in CircleShape rather than a
        // rounded rectangle.
        Preferences.THUMBNAIL_CORNER_RADIUS.value = 50
        host.go(NavRoutes.settings.name); host.click("User interface")
        assertTrue(host.dump().lines().any { "border(width=2.0.dp" in it && it.endsWith("shape=$CircleShape)") })
        // Restores the default so other tests start from it.
        Preferences.THUMBNAIL_CORNER_RADIUS.reset()
    }
}
