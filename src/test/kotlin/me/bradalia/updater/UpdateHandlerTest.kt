/*
 * Runs an update check under Robolectric against a ReleaseServer whose latest-release URL is
 * placed in a system property. A release tagged v1.0.0 gives no prompt. A newer one gives none
 * while Preferences.CHECK_UPDATE is off. Composing UpdateHandlerLambda and switching the setting
 * on shows the prompt, and "Download" saves the APK and starts an install intent.
 */
package me.bradalia.updater

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.ixtevik.android.Preferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.updater.ReleaseServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UpdateHandlerTest {
    /**
     * Set in the field initializer, so the property points at this instance's server before any
     * test code runs; stop() shuts it down after each test.
     */
    private val server = ReleaseServer.start().also { System.setProperty(ReleaseServer.PROPERTY, it.latestUrl) }

    @After
    fun stop() = server.stop()

    @Test
    fun promptsOnlyForANewerReleaseAndInstallsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        server.publish("v1.0.0", "The installed one", byteArrayOf(1))
        runBlocking { activity.checkForUpdate(Preferences.CHECK_UPDATE) }
        // NewUpdatePrompt.release stays null, so that tag is not taken as newer than the running
        // build.
        assertNull(NewUpdatePrompt.release)

        server.publish("v1.1.0", "Faster start", byteArrayOf(7, 7))
        Preferences.CHECK_UPDATE.value = false
        runBlocking { activity.checkForUpdate(Preferences.CHECK_UPDATE) }
        assertNull(NewUpdatePrompt.release)

        // Turning the setting on runs the check again from the handler's effect.
        activity.updatesDir.mkdirs()
        activity.setContent { UpdateHandlerLambda(0).invoke(currentComposer, 0) }
        // The updates folder made just above disappears once the handler is composed, which shows
        // its effect has run.
        waitFor { !activity.updatesDir.exists() }
        Preferences.CHECK_UPDATE.value = true
        // setContent put the ComposeView as the first child of android.R.id.content, so this
        // reaches the root of its composition for find and click.
        val screen = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).composition.root
        waitFor { screen.find("New version v1.1.0") != null }
        assertTrue(screen.dump().contains("Text \"Faster start\""))

        screen.click("Download")
        // The download finishes off the main thread, so the intent is polled for.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file is named after the tag and holds exactly the published bytes.
        assertEquals(listOf<Byte>(7, 7), activity.updatesDir.resolve("app-v1.1.0.apk").readBytes().toList())
        waitFor { screen.find("Downloading v1.1.0") == null }
    }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper so that posted recompositions
     * and effects run. check throws IllegalStateException once time is up.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
