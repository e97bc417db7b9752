/*
 * Sets up a ComponentActivity whose content is a MainActivityLambda18 wrapping one Text that reads
 * two mutable states, and inspects the composition by dumping it. PodcastPodcastClosure4x1x1x1
 * instances, each built from one state and an int, are then called as player listeners. The final
 * dump shows that with 6 only onIsPlayingChanged writes its state, and with 0 only
 * onMediaItemTransition writes. The main looper is idled so the writes recompose the text before
 * the dump.
 */
package it.eltavan.rimusic.ui.screens.podcast

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.ComposeView
import androidx.media3.common.MediaItem
import it.eltavan.rimusic.MainActivityLambda18
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The podcast screen's player listeners write the state its composition shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PodcastPlayingStateTest {
    @Test
    fun playerEventsRecomposeWhatTheScreenShows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val isPlaying = mutableStateOf<Any?>(false)
        val mediaId = mutableStateOf<Any?>(null)
        // Emits the Text node straight through the composer; because it reads both states, a write
        // to either one recomposes it.
        val row = ComposableLambdaImpl({ composer: Composer, _: Int ->
            composer.emit("Text", text = "playing=${isPlaying.value} id=${mediaId.value}")
        }, true, 1)
        activity.setContent { MainActivityLambda18(row, 1).invoke(null, currentComposer, 0) }
        // setContent places a ComposeView as the first child of the content view, and the
        // composition root is taken from it.
        val screen = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).composition.root
        assertEquals("Root\n  Text \"playing=false id=null\"\n", screen.dump())

        // These first two calls are the ones that change state; by the final dump, the two after
        // them leave playing=true and id=ep-7 untouched.
        PodcastPodcastClosure4x1x1x1(isPlaying, 6).onIsPlayingChanged(true)
        PodcastPodcastClosure4x1x1x1(mediaId, 0).onMediaItemTransition(MediaItem.Builder().setMediaId("ep-7").build(), 0)
        // Each listener touches only its own state.
        PodcastPodcastClosure4x1x1x1(isPlaying, 0).onIsPlayingChanged(false)
        PodcastPodcastClosure4x1x1x1(mediaId, 6).onMediaItemTransition(null, 0)
        // State writes are applied on the main looper, so it is idled before the tree is dumped.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Root\n  Text \"playing=true id=ep-7\"\n", screen.dump())
    }
}
