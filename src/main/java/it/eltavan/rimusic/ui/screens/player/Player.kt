/*
 * Holds the player UI: stored settings, a lyrics fetcher with its view, a waveform visualizer,
 * speed and volume controls, the full player and the mini player. MiniPlayer draws a song row
 * until a click sets its expanded state, then composes Player instead. The same state is the
 * lyrics menu's fourth view, so clearing it there collapses the player. Player polls the playback
 * position every 500 ms and hands it to Lyrics, which bolds the last line whose time tag is not
 * past it. The lyrics menus write the LyricsPreferences values that Lyrics reads on every draw.
 */
package it.eltavan.rimusic.ui.screens.player

import android.media.audiofx.Visualizer
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.LatchAwaitCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ixtevik.android.themed.common.screens.details.DetailsScreenKt
import app.ixtevik.android.themed.common.screens.details.SongDetailsViewModel
import it.eltavan.rimusic.ui.styling.typographyOf
import it.eltavan.rimusic.utils.align
import it.eltavan.rimusic.utils.weight
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.NavHostController
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda11`
import app.ixtevik.android.Preferences
import app.ixtevik.util.toDuration
import it.eltavan.kugou.KuGou
import app.ixtevik.android.themed.common.screens.settings.player.PlayerAppearancePreferences
import coil3.util.cleanPrefix
import app.ixtevik.constant.Language
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.MainActivity
import it.eltavan.rimusic.MainActivityLambda17
import it.eltavan.rimusic.enums.*
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.themed.PlayerMenuLambda3
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.player.QueueKt.repeatMode
import it.eltavan.rimusic.utils.observe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import me.bradalia.database.synced
import kotlinx.coroutines.withContext
import me.bradalia.ixtevik.nightly.R

/** The player screen's settings. */
object PlayerPreferences {
    val HORIZONTAL_PAGER = Preferences.Boolean("PlayerHorizontalPager", true)
    val DISABLE_SWIPE = Preferences.Boolean("PlayerDisableSwipe", false)
    val PAGER_EFFECT = Preferences.Boolean("PlayerPagerEffect", true)
    val THUMBNAIL_SHOWS_LYRICS = Preferences.Boolean("PlayerThumbnailShowsLyrics", true)
    /**
     * LYRICS_BACKGROUND is also what Lyrics hands to LyricsLambda4 when fetching fails.
     */
    val LYRICS_BACKGROUND = Preferences.Boolean("LyricsBackground", true)
    /**
     * Both volumes start at 1f, the top of the sliders' default 0..1 range.
     */
    val VOLUME = Preferences.Float("PlayerVolume", 1f)
    val DEVICE_VOLUME = Preferences.Float("DeviceVolume", 1f)
}

/** The lyrics view's options, set in its options menu (LyricsLambda14); [LANGUAGE] is the one lyrics are translated to. */
object LyricsPreferences {
    val BUTTON_ROTATION = Preferences.Boolean("LyricsButtonRotation", false)
    val FULLSCREEN = Preferences.Boolean("LyricsFullScreen", true)
    val LANDSCAPE_FULLSCREEN = Preferences.Boolean("LyricsLandscapeFullScreen", true)
    val ANIMATED_BACKGROUND = Preferences.Boolean("LyricsAnimatedBackground", false)
    val QUEUE_LOOP = Preferences.Boolean("LyricsQueueLoop", false)
    val JUSTIFY = Preferences.Enum("LyricsJustify", LyricsAlignment.Center)
    val COLOR = Preferences.Enum("LyricsColor", LyricsColor.Theme)
    val BACKGROUND = Preferences.Enum("LyricsBackgroundColor", LyricsBackground.None)
    val FONT_SIZE = Preferences.Enum("LyricsFontSize", LyricsFontSize.Medium)
    /**
     * SIZE and SECONDARY_SIZE are sp values, 20 by default. Lyrics uses them only when the
     * FONT_SIZE value's sp is null.
     */
    val SIZE = Preferences.Float("LyricsSize", 20f)
    val SECONDARY_SIZE = Preferences.Float("LyricsSecondarySize", 20f)
    val LINE_SPACING = Preferences.Enum("LyricsLineSpacing", LyricsLineSpacing.Medium)
    val TIME_LABEL = Preferences.Enum("PlayerTimeLabel", PlayerTimeLabel.Elapsed)
    val COVER_ROTATION = Preferences.Enum("AlbumCoverRotation", AlbumCoverRotation.Off)
    val FONT = Preferences.Enum("LyricsFont", FontType.SansSerif)
    val BUTTON = Preferences.Enum("LyricsButton", LyricsButton.Player)
    /**
     * LANGUAGE is set from the language list of the options menu, which also shows its name as the
     * translation entry's value.
     */
    val LANGUAGE = Preferences.Enum("LyricsLanguage", Language.English)
    /** The options menu's words for these options, by key. */
    val names = mapOf(BUTTON_ROTATION.key to "Button rotation", FULLSCREEN.key to "Allow fullscreen lyrics", LANDSCAPE_FULLSCREEN.key to
        "Landscape fullscreen", ANIMATED_BACKGROUND.key to "Animated background", QUEUE_LOOP.key to "Queue loop", JUSTIFY.key to "Alignment",
        COLOR.key to "Color", BACKGROUND.key to "Background color", FONT_SIZE.key to "Font size", LINE_SPACING.key to "Line spacing",
        TIME_LABEL.key to "Time label", COVER_ROTATION.key to "Cover rotation", FONT.key to "Font", BUTTON.key to "Lyrics button")
}

/** [modifier] applied when [condition] holds; it is a compiled `Modifier.() -> Modifier`, given the composer. */
@Composable
fun Modifier.conditional(condition: Boolean, modifier: (Modifier, Composer, Int) -> Modifier): Modifier =
    if (condition) modifier(this, currentComposer, 0) else this

/** Bars of the playing sound's waveform, from the platform's visualizer on the player's audio session. */
@Composable
fun NextVisualizer(isDisplayed: Boolean) {
    // Returning before any state is created means nothing is remembered and no visualizer exists
    // while hidden.
    if (!isDisplayed) return
    // LyricsLambda10 with id 2 yields the audio session id. When it yields null, nothing is drawn.
    val sessionId = LyricsLambda10(currentBinder(), 2)() as Int? ?: return
    // The array starts empty, so no bars are drawn until the first capture arrives.
    var wave by remember { mutableStateOf(ByteArray(0)) }
    // Keyed on sessionId: a new session disposes the old visualizer and attaches a fresh one.
    DisposableEffect(sessionId) {
        // Creating a Visualizer can throw, for example when the audio recording permission is
        // missing. The failure becomes null and the canvas stays empty.
        val visualizer = runCatching { Visualizer(sessionId) }.getOrNull()
        // Only the waveform is captured, at half the platform's maximum capture rate; FFT capture
        // is off.
        visualizer?.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
            // Copying gives the state a new array each time, and arrays compare by reference, so
            // every capture counts as a change and the canvas redraws.
            override fun onWaveFormDataCapture(v: Visualizer, bytes: ByteArray, rate: Int) { wave = bytes.copyOf() }
            override fun onFftDataCapture(v: Visualizer, bytes: ByteArray, rate: Int) = Unit
        }, Visualizer.getMaxCaptureRate() / 2, true, false)
        // Capture starts only here, after the listener has been set.
        visualizer?.enabled = true
        // release runs when the effect leaves composition or the session id changes, freeing the
        // native visualizer each time.
        onDispose { visualizer?.release() }
    }
    Canvas(Modifier.fillMaxWidth().height(120.dp)) {
        // step spreads the bars across the width. coerceAtLeast(1) avoids dividing by zero on the
        // empty starting array. Example: 1024 px wide with 512 samples gives a step of 2 px.
        val step = size.width / wave.size.coerceAtLeast(1)
        // Each byte is read unsigned, 0 to 255, and drawn as a bar rising from the centre.
        // Example: with a height of 120 px, 255 reaches y 0, 128 ends near y 29.9, and 0 stays on
        // y 60.
        wave.forEachIndexed { i, b ->
            drawLine(Color.Gray, Offset(i * step, size.height / 2), Offset(i * step, size.height / 2 - (b.toInt() and 0xff) / 255f * size.height / 2))
        }
    }
}

/** A synchronized lyrics line's first time tag ([m:ss.xx]), and all its leading tags. */
private val timeTag = Regex("""^\[(\d+):([\d.]+)]""")
/**
 * timeTags removes a whole run of bracketed tags at the start of a line, so [00:12.34][00:40.00]Hi
 * becomes Hi. timeTag reads only the first tag's minutes and seconds.
 */
private val timeTags = Regex("""^(\[[^\]]*])+""")

/**
 * The lyrics of the song [songId], [title] by [artist], [durationMs] long, as synchronized (LRC) lines:
 * those kept in the library, else the lyrics service's, which are kept; a failure when it has none.
 */
suspend fun fetchLyrics(songId: String, title: String, artist: String, durationMs: Long): Result<String> = runCatching {
    // The library's synced lyrics win, and the service is asked only when there are none.
    // getOrThrow turns the service's failure into this Result's failure, and a null answer becomes
    // the No lyrics error. A fetched text is upserted before being returned, and runCatching also
    // catches database errors.
    Database.lyricsTable.synced(songId) ?: KuGou.lyrics(artist, title, durationMs).getOrThrow()
        ?.also { Database.lyricsTable.upsert(app.ixtevik.database.models.Lyrics(songId, synced = it)) } ?: error("No lyrics for $title")
}

/**
 * The lyrics of [mediaItem], fetched when it changes, under their options control; the error banner when none come. Its lines take
 * the text options; with synchronized lyrics on ([views] of the options menu) they keep their time tags and the one at [position] is
 * bold (at the custom sizes, the others take the secondary size); stats for nerds show the stream's facts above them.
 */
@Composable
fun Lyrics(mediaItem: MediaItem, views: List<MutableState<Boolean>>, position: Long) {
    // Keyed on the media id, so a new song resets to null, which shows the loading row until its
    // fetch ends.
    var lyrics by remember(mediaItem.mediaId) { mutableStateOf<Result<String>?>(null) }
    // Changing the media id cancels the previous song's fetch and starts a new one.
    LaunchedEffect(mediaItem.mediaId) {
        // A missing title or artist becomes an empty string, and the title also goes through
        // cleanPrefix before the lookup.
        lyrics = fetchLyrics(mediaItem.mediaId, mediaItem.mediaMetadata.title?.toString().orEmpty().cleanPrefix(), mediaItem.mediaMetadata.artist?.toString().orEmpty(),
            toDuration(mediaItem.mediaMetadata.extras?.getString("durationText")).inWholeMilliseconds)
    }
    // o is a short alias for the many LyricsPreferences options read below.
    val o = LyricsPreferences
    Column {
        // The seven views go to LyricsLambda14 by position 0 to 6, along with every option, so
        // their order decides which state each menu row toggles.
        Icon(painterResource(R.drawable.ellipsis_vertical), "Lyrics options", Modifier.clickable(onClick = LyricsLambda14(LocalContext.current,
            Dependencies.colorPalette(), views[0], views[1], views[2], views[3], views[4], views[5], views[6], o.BUTTON_ROTATION, o.FULLSCREEN,
            o.LANDSCAPE_FULLSCREEN, o.ANIMATED_BACKGROUND, o.QUEUE_LOOP, o.JUSTIFY, o.COLOR, o.BACKGROUND, o.FONT_SIZE, o.LINE_SPACING,
            o.TIME_LABEL, o.COVER_ROTATION, o.FONT, o.BUTTON, LocalMenuState.current, mediaItem.mediaId, false)))
        // views[1] gates the stream facts. The facts flow is remembered per media id and starts as
        // null until it emits.
        if (views[1].value) DetailsScreenKt.facts(remember(mediaItem.mediaId) { SongDetailsViewModel().format(mediaItem.mediaId) }
            .collectAsState(null).value).forEach { Text(it) }
        // Copying the delegated state into a local lets the when below smart-cast it; a delegated
        // property cannot be smart-cast.
        val result = lyrics
        when {
            // null means the fetch has not finished yet.
            result == null -> Row { LyricsLambda24(1, 48f)(null); Text(stringResource(R.string.lyrics_loading)) }
            // A failed fetch shows only LyricsLambda4 with LYRICS_BACKGROUND and variant 0, and no
            // lines.
            result.isFailure -> LyricsLambda4(PlayerPreferences.LYRICS_BACKGROUND, 0)(null)
            else -> {
                val lines = result.getOrThrow().lines()
                // Each line's first tag is turned into milliseconds as minutes times 60000 plus
                // seconds times 1000. Example: [01:02.50] is 62500 ms, so it qualifies once
                // position reaches 62500. Untagged lines never qualify, and with none marked the
                // result is -1, so no line is bold.
                val marked = lines.indexOfLast { line -> timeTag.find(line)?.destructured
                    ?.let { (m, s) -> m.toLong() * 60_000 + s.toDouble() * 1000 <= position } == true }
                // The text style is built once from the colour, font and alignment options, then
                // shared by every line.
                val style = typographyOf(o.COLOR.value.of(Dependencies.colorPalette()), false, false, o.FONT.value).xs.align(o.JUSTIFY.value.align)
                lines.forEachIndexed { i, line ->
                    val mark = views[0].value && i == marked
                    // A size enum with its own sp wins. Otherwise the marked line and plain lyrics
                    // use SIZE, and the other synchronized lines use SECONDARY_SIZE.
                    val size = o.FONT_SIZE.value.sp ?: if (views[0].value && !mark) o.SECONDARY_SIZE.value else o.SIZE.value
                    // The synchronized view keeps the tags in the text; otherwise the leading tags
                    // are stripped. Line height is the size times the spacing factor, so a factor
                    // of 1.5 on 20 sp gives 30 sp.
                    BasicText(if (views[0].value) line else line.replace(timeTags, ""), Modifier.background(o.BACKGROUND.value.color),
                        style.weight(if (mark) FontWeight.Bold else FontWeight.Normal).copy(fontSize = size.sp, lineHeight = (size * o.LINE_SPACING.value.times).sp))
                }
            }
        }
    }
}

/** The playback speed, 0.25 to 2 times, on a slider, and the grid of the usual speeds. */
@Composable
fun PlaybackSpeed(player: Player) = Column {
    Text(stringResource(R.string.playback_speed))
    // The slider reads the speed from playbackParameters on each composition, and every move calls
    // setPlaybackSpeed directly.
    Slider(player.playbackParameters.speed, { player.setPlaybackSpeed(it) }, valueRange = 0.25f..2f)
    // The PlaybackSpeed component is remembered per player, so one instance serves the player
    // until it changes.
    remember(player) { me.bradalia.component.player.PlaybackSpeed(player) }.Menu()
}

/** The player's own volume and the device's media volume, each on a slider (LatchAwaitCallback 14 and 15). */
@Composable
fun VolumeSliders(binder: PlayerServiceModern.Binder) = Column {
    Text(stringResource(R.string.volume))
    // Both sliders use Slider's default 0..1 range. The player volume's callback gets the binder,
    // and the device volume's gets the context.
    Slider(PlayerPreferences.VOLUME.value, LatchAwaitCallback<Float, Unit>(binder, PlayerPreferences.VOLUME, 14))
    Text(stringResource(R.string.device_volume))
    Slider(PlayerPreferences.DEVICE_VOLUME.value, LatchAwaitCallback<Float, Unit>(LocalContext.current, PlayerPreferences.DEVICE_VOLUME, 15))
}

/**
 * The player: the queue's thumbnails on a pager (PlayerLambda48) or the visualizer in their place, the controls, then the song's
 * actions: its menu, the queue, the lyrics, the visualizer, a menu of screens to go to (closing it, [expanded]), speed
 * and volume. [onDismiss] closes it.
 */
@Composable
fun Player(navController: NavHostController, onDismiss: () -> Unit, expanded: MutableState<Boolean>) {
    // Nothing is drawn without a binder or a current item. These returns come before any state is
    // remembered.
    val binder = currentBinder() ?: return
    val player = binder.player.observe()
    val item = player.currentMediaItem ?: return
    val menuState = LocalMenuState.current
    val p = PlayerAppearancePreferences
    // The pager starts at the current item's index, and its page count is read from mediaItemCount
    // whenever the pager asks.
    val pagerState = rememberPagerState(player.currentMediaItemIndex) { player.mediaItemCount }
    val showLyrics = remember { mutableStateOf(false) }
    val showQueue = remember { mutableStateOf(false) }
    val showVisualizer = remember { mutableStateOf(false) }
    // The lyrics options menu's views (LyricsLambda14); its expanded player is the player's own.
    val views = remember { List(7) { if (it == 3) expanded else mutableStateOf(false) } }
    // Fullscreen lyrics need three things: lyrics shown, the fullscreen lyrics view (views[4]) on,
    // and FULLSCREEN allowed.
    val fullscreenLyrics = showLyrics.value && views[4].value && LyricsPreferences.FULLSCREEN.value
    // The button is built once and placed either over the thumbnail or in the action row,
    // depending on BUTTON.
    val lyricsButton = @Composable {
        Icon(painterResource(R.drawable.musical_notes), stringResource(R.string.lyrics), Modifier.clickable(onClick = LyricsLambda17(showLyrics, 26)::invoke))
    }
    // position starts at the current playback position, so lyrics have a value before the first
    // poll.
    var position by remember { mutableLongStateOf(player.currentPosition) }
    // Re-subscribed per media id, and false until the table answers.
    val isLiked by remember(item.mediaId) { Database.songTable.isLiked(item.mediaId) }.collectAsState(false)
    // Keyed on player, the loop restarts for a new player and is cancelled when the player leaves
    // composition. Lines can be marked up to half a second late.
    LaunchedEffect(player) {
        while (true) {
            position = player.currentPosition
            delay(500)
        }
    }
    // Back closes the full player through onDismiss.
    BackHandler(onBack = onDismiss)
    // The artwork's colours, in seven stripes behind the player.
    val stripes = remember { List(7) { mutableStateOf(0) } }
    // Runs once per artwork URI. The colour extraction runs on the IO dispatcher, and the states
    // are set after it returns.
    LaunchedEffect(item.mediaMetadata.artworkUri) {
        withContext(Dispatchers.IO) { runCatching { MainActivity.artworkColors(item.mediaMetadata.artworkUri.toString(), 7) }.getOrNull() }
            ?.forEachIndexed { i, color -> stripes[i].value = color }
    }
    // The seven stripe states are handed, in order, to the lambda that draws behind the whole
    // player.
    Column(Modifier.drawBehind(`NavHostKt$$ExternalSyntheticLambda11`(stripes[0], stripes[1], stripes[2], stripes[3], stripes[4], stripes[5],
        stripes[6]) as DrawScope.() -> Unit)) {
        // With fullscreen lyrics, the lyrics replace the pager box, but the controls and action
        // row below are still drawn.
        if (fullscreenLyrics) Lyrics(item, views, position) else Box {
            // PlayerLambda48 gets the pager state, the binder and player, the swipe, pager and
            // thumbnail options, and the lyrics and visualizer toggles. Its two extra states are
            // remembered here, so they survive recomposition.
            BoxWithConstraints(content = PlayerLambda48(
                pagerState, 1f, binder, remember { mutableStateOf(false) }, PlayerPreferences.DISABLE_SWIPE, p.PLAYER_TYPE,
                PlayerPreferences.HORIZONTAL_PAGER, showVisualizer, p.THUMBNAIL_SPACING, p.THUMBNAIL_SIZE, p.THUMBNAIL_TYPE,
                PlayerPreferences.PAGER_EFFECT, showLyrics, PlayerPreferences.THUMBNAIL_SHOWS_LYRICS, player, PlayerPreferences.PAGER_EFFECT,
                p.CAROUSEL_SIZE, p.THUMBNAIL_FADE, p.THUMBNAIL_ROUNDNESS, showLyrics, remember { mutableStateOf(0) }
            ) as BoxWithConstraintsScope.() -> Unit)
            // Only the Thumbnail setting puts the lyrics button over the pager.
            if (LyricsPreferences.BUTTON.value == LyricsButton.Thumbnail) lyricsButton()
        }
        // The repeat callback casts its argument to QueueLoopType and sets that type's repeatMode
        // on the player. Duration is clamped to 0 because the player reports a negative duration
        // while it is unknown.
        QueueKt.Controls(
            navController, item, onDismiss, { player.repeatMode = (it as QueueLoopType).repeatMode }, player.isPlaying, isLiked,
            player.hasPreviousMediaItem(), player.hasNextMediaItem(), true, listOf(item.mediaMetadata.artist),
            item.mediaMetadata.title?.toString().orEmpty().cleanPrefix(), true, position to player.duration.coerceAtLeast(0L),
            Modifier, currentComposer, 0, 0
        )
        Row {
            Icon(painterResource(R.drawable.ellipsis_vertical), stringResource(R.string.more), Modifier.clickable {
                // The song menu is PlayerLambda88 with variant 0 and onDismiss. MiniPlayer's long
                // click opens it with variant 2.
                menuState.display { PlayerLambda88(menuState, navController, binder, item, onDismiss, 0)(currentComposer, 0) }
            })
            // The queue toggle is LyricsLambda17 on showQueue with id 23. The queue's close
            // callback uses id 0 on the same state.
            Icon(painterResource(R.drawable.playlist), stringResource(R.string.queue), Modifier.clickable(onClick = LyricsLambda17(showQueue, 23)::invoke))
            // Only the Player setting puts the lyrics button in this row, so the button never
            // appears in both places.
            if (LyricsPreferences.BUTTON.value == LyricsButton.Player) lyricsButton()
            Icon(painterResource(R.drawable.musical_notes), "Visualizer", @Suppress("UNCHECKED_CAST")
                Modifier.clickable(onClick = MainActivityLambda17(showVisualizer as MutableState<Any?>, 10)))
            // The song's video, over the app (MainActivityLambda14 id 0)
            @Suppress("UNCHECKED_CAST")
            (LocalContext.current as? MainActivity)?.let { Icon(painterResource(R.drawable.play), "Video",
                Modifier.clickable(onClick = MainActivityLambda17(it.showVideo as MutableState<Any?>, 19))) }
            // The go-to menu gets the menu state, the navController, the expanded and queue
            // states, and a fresh int state remembered here.
            Icon(painterResource(R.drawable.arrow_right), "Go to", Modifier.clickable(
                onClick = LyricsLambda29(menuState, navController, expanded, showQueue, remember { ParcelableSnapshotMutableIntState(0) })))
        }
        // Speed and volume controls are always drawn under the action row.
        PlaybackSpeed(player)
        VolumeSliders(binder)
        // Inline lyrics show only when they are not already fullscreen, so they never appear
        // twice.
        if (showLyrics.value && !fullscreenLyrics) Lyrics(item, views, position)
        // The queue's first callback ignores its argument and runs LyricsLambda17 on showQueue
        // with id 0; the second does nothing.
        if (showQueue.value) QueueKt.Queue(navController, { _: Any? -> LyricsLambda17(showQueue, 0)() }, { _: Any? -> }, currentComposer, 0)
    }
}

/** Under every screen while something is queued: the playing song, a click opens the player, a long click its menu. */
@Composable
fun MiniPlayer(navController: NavHostController) {
    // Nothing is drawn without a binder or a current item, so the row is absent while the queue is
    // empty.
    val binder = currentBinder() ?: return
    val item = binder.player.observe().currentMediaItem ?: return
    // This state lives here and is shared with Player, which can clear it through onDismiss or its
    // lyrics menu.
    val expanded = remember { mutableStateOf(false) }
    // While expanded, the row is replaced entirely by Player, whose dismiss action is
    // PlayerMenuLambda3 with id 0.
    if (expanded.value) return Player(navController, PlayerMenuLambda3(expanded, 0), expanded)
    val menuState = LocalMenuState.current
    // A long click opens the same song menu as the full player, with variant 2 and
    // PlayerMenuLambda3 id 10 as dismiss. A plain click runs PlayerMenuLambda3 with id 1.
    Row(Modifier.combinedClickable(onLongClick = {
        menuState.display { PlayerLambda88(menuState, navController, binder, item, PlayerMenuLambda3(expanded, 10), 2)(currentComposer, 0) }
    }, onClick = PlayerMenuLambda3(expanded, 1))) {
        Text(item.mediaMetadata.title?.toString().orEmpty().cleanPrefix())
        // The icon and its label both follow isPlaying as read at composition, and a click runs
        // LyricsLambda10 with id 0.
        Icon(painterResource(if (binder.player.isPlaying) R.drawable.pause else R.drawable.play),
            stringResource(if (binder.player.isPlaying) R.string.pause else R.string.play), Modifier.clickable(onClick = LyricsLambda10(binder, 0)::invoke))
    }
}
