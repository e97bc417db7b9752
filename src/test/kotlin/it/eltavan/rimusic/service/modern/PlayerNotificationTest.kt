/*
 * Sets the notification's custom button to Favorites and plays one album song. It then checks the
 * single notification the app posts: its title is the song's, and its actions are play or pause,
 * next and the chosen button. Firing that third action must mark the song as liked in the
 * database. The player is released and the preference reset at the end, so later tests start from
 * the defaults.
 */
package it.eltavan.rimusic.service.modern

import android.app.Notification
import android.app.NotificationManager
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.albumItems
import it.eltavan.rimusic.enums.NotificationButtons
import it.eltavan.rimusic.idle
import it.eltavan.rimusic.idleUntil
import it.eltavan.rimusic.startMainActivity
import it.eltavan.rimusic.startServices
import it.eltavan.rimusic.utils.forcePlayAtIndex
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerNotificationTest {
    @Test
    fun thePlayingSongShowsInTheNotificationWhoseButtonDoesTheChosenAction() {
        // Set before the activity starts and before anything plays, so the notification is built
        // with this button.
        Preferences.NOTIFICATION_BUTTON.value = NotificationButtons.Favorites
        val player = startMainActivity().get().binder!!.player
        val item = albumItems()[0]
        player.forcePlayAtIndex(listOf(item), 0)
        idle()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // single fails the test if the app posted no notification or more than one.
        val notification = notifications.allNotifications.single()
        assertEquals(item.mediaMetadata.title.toString(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The first label is derived from the live play state, so this check holds whether or not
        // playback has begun by now.
        assertEquals(listOf(if (player.isPlaying) "Pause" else "Play", "Next", "Favorites"), notification.actions.map { it.title.toString() })
        // The third action is the Favorites button; its pending intent is sent as if the user
        // tapped it.
        notification.actions[2].actionIntent.send()
        idle()
        startServices()
        // A lambda, so idleUntil can poll it and the assertion can call it once more; a non-null
        // like state means the song has been liked.
        val liked = { runBlocking { Database.songTable.likeState(item.mediaId).first() } != null }
        idleUntil(done = liked)
        assertEquals(true, liked())
        player.release()
        Preferences.NOTIFICATION_BUTTON.reset()
    }
}
