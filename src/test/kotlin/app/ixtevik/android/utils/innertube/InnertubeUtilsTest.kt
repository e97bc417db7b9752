/*
 * Checks that login follows the presence of a SAPISID cookie. It also checks that the webContext
 * language is the chosen one or, for System, the device locale's tag.
 */
package app.ixtevik.android.utils.innertube

import app.ixtevik.android.Preferences
import app.ixtevik.constant.Language
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InnertubeUtilsTest {
    @Test
    fun loggedInWhileASessionCookieIsStored() {
        // Nothing is stored yet, so the check reports not logged in.
        assertFalse(InnertubeUtils.isLoggedIn())
        Preferences.YOUTUBE_COOKIES.value = "HSID=a1; SAPISID=b2/c3"
        assertTrue(InnertubeUtils.isLoggedIn())
        // Other cookies alone don't count.
        Preferences.YOUTUBE_COOKIES.value = "HSID=a1"
        assertFalse(InnertubeUtils.isLoggedIn())
    }

    @Test
    fun requestsAskForTheChosenLanguageOrTheDevices() {
        assertEquals("it", webContext(Language.Italian).client.hl)
        assertEquals(Locale.getDefault().toLanguageTag(), webContext(Language.System).client.hl)
    }
}
