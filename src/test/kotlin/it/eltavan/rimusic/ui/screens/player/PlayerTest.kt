/*
 * Exercises the full player screen under Robolectric. Each test queues the album items with
 * forcePlayAtIndex, opens the player by clicking the playing title, then clicks labelled nodes and
 * checks the Media3 player, the database or the preference objects. Helpers walk the composed
 * LayoutNode tree: all() flattens it level by level, slider() takes the sibling after a label, and
 * line() reads the dumped tree as text. Database writes are asynchronous, so writes() waits for
 * them before values are read back. Tests that change LyricsPreferences reset them at their end.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Player
import app.ixtevik.constant.Language
import app.ixtevik.database.models.Lyrics
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.Screen
import it.eltavan.rimusic.albumItems
import it.eltavan.rimusic.enums.*
import it.eltavan.rimusic.idle
import it.eltavan.rimusic.idleUntil
import it.eltavan.rimusic.ui.screens.home.newPlaylist
import it.eltavan.rimusic.utils.forcePlayAtIndex
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.bradalia.database.synced
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.innertube.InnertubeServer
import stubs.kugou.KuGouServer

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val items = albumItems()
    private val screen = Screen()
    private val player get() = screen.binder.player

    /**
     * The click uses the title with any leading "e:" removed, the same form every test here uses
     * to match screen text.
     */
    private fun open(index: Int = 0) {
        player.forcePlayAtIndex(items, index)
        idle()
        screen.click(items[index].mediaMetadata.title.toString().removePrefix("e:"))
    }

    /**
     * Blocks with no timeout until an empty transaction queued behind the earlier ones has run, so
     * a like or unlike is stored before its flow is read.
     */
    private fun writes() = CountDownLatch(1).also { latch -> Database.asyncTransaction { latch.countDown() } }.await()

    /** The slider right after the text [label]. */
    private fun slider(label: String): LayoutNode = screen.root.find(label)!!.let { it.parent!!.children[it.parent!!.children.indexOf(it) + 1] }

    /**
     * Breadth-first walk that yields this node, then all its children, then their children,
     * stopping at the first empty level; a root with two children, each holding one child, gives
     * [root], [c1, c2], [g1, g2], which flattens to five nodes.
     */
    private fun LayoutNode.all() = generateSequence(listOf(this)) { n -> n.flatMap { it.children }.ifEmpty { null } }.flatten()

    /**
     * Takes the texts under the first LazyColumn in walk order and keeps only item titles, so
     * headers and other labels drop out.
     */
    private fun queueTitles() = screen.root.all().first { it.kind == "LazyColumn" }.all().mapNotNull { it.text }
        .filter { it in items.map { i -> i.mediaMetadata.title.toString().removePrefix("e:") } }.toList()

    @Test
    fun controlsPlayPauseSkipLikeRepeatSpeedAndVolume() {
        open()
        // Repeating the song keeps the short stand-in stream on it while the clock runs.
        screen.click("Repeat off")
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        // Waits for playback to start, so the button shows Pause before it is clicked.
        idleUntil { player.isPlaying }
        screen.click("Pause")
        assertFalse(player.playWhenReady)
        screen.click("Play")
        assertTrue(player.playWhenReady)
        // Even with repeat one set, Next still advances the queue, to items[1].
        screen.click("Next")
        assertEquals(items[1].mediaId, player.currentMediaItem!!.mediaId)
        assertEquals("the pager turns to the playing song", 1, findPager().value)
        // The repeat button cycles: the first click turned off into one, and this click turns one
        // into all.
        screen.click("Repeat one")
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)

        // The like is written in the background; writes() lets it land, and idle() lets the icon
        // switch to Unlike before that label is clicked.
        screen.click("Like"); writes(); idle()
        assertTrue(runBlocking { Database.songTable.isLiked(items[1].mediaId).first() })
        screen.click("Unlike"); writes(); idle()
        assertFalse(runBlocking { Database.songTable.isLiked(items[1].mediaId).first() })

        // The slider's change callback is called directly instead of dragging it; the speed is
        // checked on the player's playbackParameters.
        slider("Playback speed").onValueChange!!(1.5f)
        assertEquals(1.5f, player.playbackParameters.speed)
        // Volume goes both to the player and to the stored PlayerPreferences.VOLUME.
        slider("Volume").onValueChange!!(0.4f)
        assertEquals(0.4f, player.volume)
        assertEquals(0.4f, PlayerPreferences.VOLUME.value)
    }

    @Test
    fun theIconShowsPauseOnlyWhileItPlays() {
        // The last item is opened so playback reaches STATE_ENDED with nothing after it;
        // playWhenReady then stays true, yet the button must show Play.
        open(items.lastIndex)
        idleUntil(20_000) { player.playbackState == Player.STATE_ENDED }
        assertTrue(player.playWhenReady)
        assertNull("an ended song, as a loading one, shows Play", screen.root.find("Pause"))
    }

    @Test
    fun miniPlayerOpensThePlayerAndTheTitleClosesIt() {
        open()
        // Paused so the current item does not move on while its title is clicked.
        player.pause(); idle()
        val title = player.currentMediaItem!!.mediaMetadata.title.toString().removePrefix("e:")
        // Clicks the first Text with the exact title in walk order and lets the UI settle.
        fun clickTitle() { screen.root.all().first { it.kind == "Text" && it.text == title }.onClick!!(); idle() }
        // "More" is shown only while the full player is open, so it serves as the open/closed
        // signal here.
        assertNotNull(screen.root.find("More"))
        clickTitle()
        assertNull("the player closed to the mini player", screen.root.find("More"))
        // The same title is now found in the mini player, and clicking it reopens the full player.
        screen.click(title)
        assertNotNull(screen.root.find("More"))
    }

    private fun findPager() = screen.root.all().first { it.kind == "HorizontalPager" }

    @Test
    fun theVisualizerTakesThePagersPlace() {
        open()
        // Visualizer is a toggle: on, a Canvas replaces the pager; a second click brings the pager
        // back.
        screen.click("Visualizer")
        assertTrue(screen.root.all().none { it.kind == "HorizontalPager" } && screen.root.all().any { it.kind == "Canvas" })
        screen.click("Visualizer")
        assertNotNull(findPager())
    }

    @Test
    fun queueShowsTheItemsInOrderAndMovesOneToPlayNext() {
        open()
        screen.click("Queue")
        assertEquals(items.map { it.mediaMetadata.title.toString().removePrefix("e:") }, queueTitles())
        // The row is looked up by items[3]'s raw title; the loop climbs from the text node to the
        // nearest ancestor that carries a long-click handler.
        var row = screen.root.all().first { it.kind == "LazyColumn" }.find(items[3].mediaMetadata.title.toString())!!
        while (row.onLongClick == null) row = row.parent!!
        row.onLongClick!!(); idle()
        screen.click("Play next")
        // Play next moves items[3] directly after the current item 0, so queue order 0, 1, 2, 3
        // becomes 0, 3, 1, 2.
        assertEquals(listOf(0, 3, 1, 2).map { items[it].mediaId }, List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId })
    }

    @Test
    fun lyricsOfThePlayingSongOrTheErrorBanner() {
        // Reads the lyrics server stub's local instance before the screen fetches any lyrics.
        KuGouServer.local
        // items[2] gets lyrics already in the database, items[0] is fetched from the server, and
        // items[1] ends in the error banner, so Next walks through all three cases.
        Database.lyricsTable.upsert(Lyrics(items[2].mediaId, synced = "[00:00.00]Kept in the library"))
        open()
        // The stand-in's songs last 1.5 s; paused, the song stays the current one while its lyrics come.
        player.pause()
        screen.click("Lyrics")
        idleUntil(20_000) { screen.root.find("Neon rain on the avenue") != null }
        assertNotNull(screen.root.find("Every light is calling you"))
        // Lyrics fetched for items[0] are saved to the lyrics table under its media id.
        assertTrue(Database.lyricsTable.synced(items[0].mediaId)!!.contains("[00:05.00]Every light is calling you"))
        screen.click("Next")
        idleUntil(20_000) { screen.root.find("An error has occurred while fetching the lyrics") != null }
        assertNotNull(screen.root.find("An error has occurred while fetching the lyrics"))
        screen.click("Next")
        idleUntil(20_000) { screen.root.find("Kept in the library") != null }
        assertNotNull(screen.root.find("Kept in the library"))
        // The language chosen in the options menu is stored in LyricsPreferences.LANGUAGE, which
        // is reset right after the check.
        screen.click("Lyrics options"); screen.click("Translation language"); screen.click("Italian")
        assertEquals(Language.Italian, LyricsPreferences.LANGUAGE.value)
        LyricsPreferences.LANGUAGE.reset()
    }

    /** The rest of the screen's line that shows [text], or the [n]th line after it. */
    private fun line(text: String, n: Int = 0) = screen.root.dump().substringAfter("\"$text\"").lines()[n].trim()

    /**
     * Stores the synced text for items[0] before the player opens it, then pauses so that song
     * stays current while its lyrics are read.
     */
    private fun lyrics(synced: String) {
        Database.lyricsTable.upsert(Lyrics(items[0].mediaId, synced = synced))
        open()
        player.pause()
    }

    @Test
    fun theTextOptionsStyleEachLyricsLine() = with(LyricsPreferences) {
        lyrics("[00:00.00]First line")
        screen.click("Lyrics")
        // The font size is picked through the menu; the other text options are written straight to
        // their preferences.
        screen.click("Lyrics options"); screen.click("Font size"); screen.click("Large")
        JUSTIFY.value = LyricsAlignment.Right; COLOR.value = LyricsColor.White; BACKGROUND.value = LyricsBackground.Black
        LINE_SPACING.value = LyricsLineSpacing.Large; FONT.value = FontType.Serif
        idleUntil { screen.root.find("First line") != null }
        idle()
        // Large size with Serif gives 30 sp, and Large line spacing gives a 60 sp line height,
        // twice the size; right alignment, white text and weight 400 apply to a plain line.
        assertEquals("100x100 font(Serif, 30.0.sp) text(align=Right, color=#FFFFFFFF, weight=400, lineHeight=60.0.sp)", line("First line"))
        // The black background appears as the modifier on the next dumped line.
        assertTrue(line("First line", 1).startsWith("~ background(color=#FF000000"))
        // A Custom font size takes its value from SIZE, so 26 replaces the preset 30 sp.
        FONT_SIZE.value = LyricsFontSize.Custom; SIZE.value = 26f; idle()
        assertTrue(line("First line").startsWith("100x100 font(Serif, 26.0.sp)"))
        listOf(JUSTIFY, COLOR, BACKGROUND, LINE_SPACING, FONT, FONT_SIZE, SIZE).forEach { it.reset() }
    }

    @Test
    fun theLyricsViewsAndTheirPlaceInThePlayer() = with(LyricsPreferences) {
        lyrics("[00:00.00]First line\n[00:05.00]Second line")
        // Reads the text of the second child of the BoxWithConstraints that directly holds a
        // Slider, which is the time label.
        val time = { screen.root.all().first { it.kind == "Slider" && it.parent!!.kind == "BoxWithConstraints" }.parent!!.children[1].text!! }
        // Elapsed time shows as one-digit minutes and two-digit seconds, for example 0:00.
        assertTrue(time().matches(Regex("\\d:\\d\\d")))
        TIME_LABEL.value = PlayerTimeLabel.Remaining; idle()
        // Remaining mode prefixes the label with a minus sign.
        assertTrue(time().startsWith("-"))
        BUTTON.value = LyricsButton.Hidden; idle()
        assertNull(screen.root.find("Lyrics"))
        BUTTON.value = LyricsButton.Thumbnail; idle()
        // With Thumbnail, the Lyrics button's parent has a BoxWithConstraints as its first child,
        // which the message names as the cover.
        assertEquals("on the cover", "BoxWithConstraints", screen.root.find("Lyrics")!!.parent!!.children[0].kind)
        screen.click("Lyrics")
        screen.click("Lyrics options"); screen.click("Synchronized lyrics")
        // The synchronized view shows each line with its time tag; paused at the start, the 00:00
        // line is bold (700) and the 00:05 line normal (400).
        assertTrue(line("[00:00.00]First line").contains("weight=700") && line("[00:05.00]Second line").contains("weight=400"))
        screen.click("Lyrics options"); screen.click("Stats for nerds")
        // Stats for nerds shows the stream's mime type once it is known, hence the wait.
        idleUntil { screen.root.find("audio/wav") != null }
        assertNotNull(screen.root.find("audio/wav"))
        screen.click("Lyrics options"); screen.click("Fullscreen lyrics")
        // Fullscreen lyrics drops the pager but keeps the lyrics lines on screen.
        assertTrue(screen.root.all().none { it.kind == "HorizontalPager" } && screen.root.find("[00:05.00]Second line") != null)
        listOf(TIME_LABEL, BUTTON).forEach { it.reset() }
    }

    @Test
    fun signedInTheMenuAddsTheSongToTheAccountsPlaylistAndALikeReachesIt() {
        // Signs in through the settings account page; the listener name appears once the account
        // has loaded.
        screen.click("Settings"); screen.click("Account"); screen.click("Enable login"); screen.click("Sign in")
        idleUntil { screen.root.find("Stand-in Listener") != null }
        // Sync is switched on before the playlist is made, so both the playlist's creation and the
        // later add are recorded by the server stub.
        screen.click("Network"); screen.click("Sync with the account")
        runBlocking { newPlaylist("Road Trip").join() }
        open()
        screen.click("Like")
        screen.click("More"); screen.click("Add to playlist"); screen.click("Road Trip")
        val server = InnertubeServer.local
        // Collects the songs the server received for every playlist it created under the name Road
        // Trip; each entry's first value is the song id.
        fun added() = server.createdPlaylists.filterValues { it == "Road Trip" }.keys.flatMap { server.addedToPlaylists[it].orEmpty() }
        // The like and the add reach the server in the background, so the test waits for both.
        idleUntil { items[0].mediaId in server.liked && added().isNotEmpty() }
        assertEquals(listOf(items[0].mediaId), added().map { it.first })
        assertTrue(items[0].mediaId in server.liked)
    }
}
