/*
 * Shows a podcast page and plays its episodes. PodcastScreen fetches the page through loaded,
 * keyed by the id, and draws it inside Loaded. Episodes become media items in list order, so a
 * row's position in the list is its index in the playback list. Two player listeners feed the
 * playing-state and media-id states that the rows read for their marker. PodcastItemsIndexed
 * supplies per-row content types for a lazy list.
 */
@file:Suppress("UNCHECKED_CAST")

package it.eltavan.rimusic.ui.screens.podcast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.ui.screens.Loaded
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.loaded
import it.eltavan.rimusic.utils.forcePlayAtIndex
import it.eltavan.rimusic.utils.mediaItemOf
import it.eltavan.rimusic.ui.screens.player.LyricsLambda17

object PodcastKt {
    /**
     * The podcast [id]: its description, the episodes' total length and the episodes. A click plays the episodes from that one;
     * the player's listeners (PodcastPodcastClosure4x1x1x1) mark the episode playing.
     */
    fun PodcastScreen(navController: NavHostController, id: String, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        // A replace group, closed at the end, with no restart scope of its own.
        composer.startReplaceGroup(-1009640870)
        val binder = currentBinder()
        // Seeded from the player on first composition, or false and null when there is no binder;
        // the listeners keep both states current afterwards.
        val isPlaying = remember { mutableStateOf<Any?>(binder?.player?.isPlaying ?: false) }
        val playingId = remember { mutableStateOf<Any?>(binder?.player?.currentMediaItem?.mediaId) }
        // Keyed on the binder: the same listener list is added here and removed on dispose or when
        // the binder changes.
        DisposableEffect(binder) {
            val listeners = listOf(PodcastPodcastClosure4x1x1x1(isPlaying, 6), PodcastPodcastClosure4x1x1x1(playingId, 0))
            listeners.forEach { binder?.player?.addListener(it) }
            onDispose { listeners.forEach { binder?.player?.removeListener(it) } }
        }
        Loaded(loaded(id) { Innertube.podcastPage(id) }) { podcast ->
            Screen(podcast.title, content) {
                podcast.author?.let { BasicText(it, Modifier.padding(horizontal = 16.dp)) }
                podcast.description?.let { BasicText(it, Modifier.padding(16.dp)) }
                BasicText(LyricsLambda17(mutableStateOf(podcast), 28)().toString(), Modifier.padding(horizontal = 16.dp))
                val episodes = podcast.listEpisode.map { mediaItemOf(it.key, it.title, podcast.author, it.durationString, it.thumbnail?.url) }
                LazyColumn {
                    items(podcast.listEpisode) { episode ->
                        Column(Modifier.clickable { binder?.player?.forcePlayAtIndex(episodes, podcast.listEpisode.indexOf(episode)) }.padding(16.dp, 8.dp)) {
                            // The episode whose key is the current media id gets ▶ while playing
                            // and ❚❚ while paused; other rows show only the title.
                            BasicText((if (playingId.value == episode.key) (if (isPlaying.value == true) "▶ " else "❚❚ ") else "") + episode.title)
                            // Empty when both the duration and the description are null.
                            BasicText(listOfNotNull(episode.durationString, episode.description).joinToString(" · "))
                        }
                    }
                }
            }
        }
        composer.endReplaceGroup()
    }
}

/** The content type of row [index] of a lazy list over [items]: rows of one list share it. */
class PodcastItemsIndexed(private val classId: Int, private val items: List<*>) : (Int) -> Any? {
    /**
     * Rows share a content type by item class name; a null item has a null type.
     */
    override fun invoke(index: Int): Any? = items[index]?.javaClass?.name
}
