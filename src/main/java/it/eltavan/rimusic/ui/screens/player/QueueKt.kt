/*
 * Draws the queue screen and the player controls against the bound player. Queue keeps a snapshot
 * of the player's timeline windows in state, refreshed by a listener on each timeline change. It
 * hands that snapshot, with the reordering state, lock and selector, to QueueLambda1 for the rows,
 * and shows the item menu for whatever index a row's long click stores in menuIndex. Controls
 * takes title, artists and position from its arguments but sends seeks and skips straight to the
 * binder's player. The loopType and repeatMode properties translate between Media3 repeat modes
 * and QueueLoopType, which Repeat turns into the button's label. Each composable opens a restart
 * group and, on closing it, registers a lambda that recomposes it with the same arguments.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.RippleNodeFactory
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.component.Search
import app.ixtevik.android.themed.rimusic.component.playlist.PositionLock
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import it.eltavan.compose.reordering.ReorderingState
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.enums.ButtonState
import it.eltavan.rimusic.enums.QueueLoopType
import it.eltavan.rimusic.enums.PlayerTimeLabel
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.components.themed.AddToPlaylistMenu
import it.eltavan.rimusic.ui.components.themed.MediaItemMenu
import it.eltavan.rimusic.ui.components.themed.MediaItemMenuExternalSyntheticLambda22
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.utils.GetSeekBarTypeGetSeekBar4Item
import it.eltavan.rimusic.utils.observe
import me.bradalia.component.ui.screens.player.Repeat
import me.bradalia.ixtevik.nightly.R

/** The queue and the player controls, in the compiled form their restart lambdas call. */
@Suppress("UNCHECKED_CAST")
object QueueKt {
    /** A loading row, shown under the queue while a radio fetches songs. */
    val loadingRow = composableLambdaInstance(760604557, false, { _: Any?, _: Int ->
        SongItem.Placeholder(SongItem.Values.from().thumbnailSize, Modifier)
    })

    /**
     * The queue: its song count and length, a row per item, the playing one highlighted (QueueLambda1); a long click opens the
     * item's menu, where "Play next" moves it after the playing item. Below, the repeat button.
     * [onDismiss] closes the queue; [onDiscoverClick] is told when the user asks for more songs.
     */
    fun Queue(navController: NavHostController, onDismiss: Function1<*, *>, onDiscoverClick: Function1<*, *>, composer: Composer, changed: Int) {
        // The restart group opened here is closed at the end of the function, where the restart
        // lambda is registered. With no binder the body is skipped and only the group remains.
        composer.startRestartGroup(-1346244417)
        val binder = currentBinder()
        if (binder != null) {
            val player = binder.player.observe()
            // Keyed on the player, so a different player gets a fresh snapshot rather than the old
            // queue's windows.
            val windows = remember(player) { mutableStateOf(player.windows()) }
            // The listener keeps windows in step with the player: each timeline change, such as an
            // item added, removed or moved, replaces the list. onDispose removes the listener when
            // the player changes or the queue leaves the composition.
            DisposableEffect(player) {
                val listener = object : Player.Listener {
                    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                        windows.value = player.windows()
                    }
                }
                player.addListener(listener)
                onDispose { player.removeListener(listener) }
            }
            val lock = remember { PositionLock() }
            // A drag moves media items in the player only while the position lock is not locked;
            // while it is locked, the player's queue isn't touched.
            val reordering = remember(player) { ReorderingState { from, to -> if (!lock.isLocked) player.moveMediaItem(from, to) } }
            // Holds the index of the item whose menu is open, or null for none. Rows write it on a
            // long click and the menu's close resets it.
            val menuIndex = remember { mutableStateOf<Int?>(null) }
            val content = QueueLambda1(binder, windows, reordering, lock, LocalContext.current, player, ripple() as RippleNodeFactory,
                LocalHapticFeedback.current, SongItem.Values.from(), remember { ItemSelector() }, navController, remember { Search() }, menuIndex)
            Column {
                // Clicking the title calls onDismiss with Unit.
                Text(stringResource(R.string.queue), Modifier.clickable { (onDismiss as (Any?) -> Any?)(Unit) })
                val items = mutableStateOf(windows.value.map { it.mediaItem })
                Text("${LyricsLambda17(items, 14)()} songs · ${LyricsLambda17(items, 17)()}")
                LazyColumn(content = content as LazyListScope.() -> Unit)
                // The queue's repeat button writes the chosen type's repeatMode to the player
                // itself, while the one in Controls hands the type to a callback.
                Repeat(player.loopType, 0) { type -> player.repeatMode = type.repeatMode }
            }
            // The menu is skipped while the stored index is at or past the queue's end, for
            // instance after items were removed; the index stays stored until cleared.
            menuIndex.value?.takeIf { it < player.mediaItemCount }?.let { index ->
                val close = { menuIndex.value = null }
                // Moves the item to just after the playing one, then closes the menu. With the
                // current item at 3, index 7 goes to 4. Index 1 goes to 3, which lands after the
                // current item because removing index 1 shifts it to 2.
                val playNext = { reordering.move(index, player.currentMediaItemIndex + if (index > player.currentMediaItemIndex) 1 else 0); close() }
                val item = player.getMediaItemAt(index)
                val menuState = LocalMenuState.current
                // Adding to a playlist opens a second menu; closing that menu hides it and clears
                // menuIndex.
                val addTo = { menuState.display { AddToPlaylistMenu(navController, item, { menuState.hide(); close() }, currentComposer, 2) } }
                MediaItemMenu(navController, close, item, null, null, null, null, null, addTo, null, null, null, null, null, null, null,
                    { _: MediaItem -> MediaItemMenuExternalSyntheticLambda22(binder, item, 7)() }, playNext,
                    MediaItemMenuExternalSyntheticLambda22(binder, item, 9), null, composer, 0, 0, 0)
            }
        }
        // The restart lambda carries the same arguments, plus 0 or 1 for whether a binder was
        // found.
        composer.endRestartGroup()?.updateScope(QueueLambda0(navController, onDismiss, onDiscoverClick, changed, if (binder != null) 0 else 1) as (Composer, Int) -> Unit)
    }

    /**
     * The player controls for [mediaItem], titled [title] over [artists]: like (when [showLike]),
     * the seek bar at [positionAndDuration] (milliseconds), previous / play-pause / next (as
     * [hasPrevious], [shouldBePlaying], [hasNext] say) and, with [showRepeat], the repeat button,
     * which hands the next loop type to [onQueueLoopTypeChange]. [onCollapse] closes the player; a long click on
     * the title or the artists copies them.
     */
    fun Controls(
        navController: NavHostController, mediaItem: MediaItem, onCollapse: () -> Unit, onQueueLoopTypeChange: (Any?) -> Unit,
        shouldBePlaying: Boolean, isLiked: Boolean, hasPrevious: Boolean, hasNext: Boolean, showRepeat: Boolean, artists: List<Any?>,
        title: String, showLike: Boolean, positionAndDuration: Pair<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int, changed1: Int
    ) {
        // With no binder, each player action below is skipped by its ?. call, while the title,
        // like icon, seek bar and labels still draw from the arguments.
        composer.startRestartGroup(-1529427787)
        val binder = currentBinder()
        Column(modifier) {
            Row {
                // A click collapses the player; the long click runs PlayerLambda47 with id 11 on
                // this item.
                Text(title, Modifier.combinedClickable(onLongClick = PlayerLambda47(11, mediaItem)::invoke, onClick = onCollapse))
                if (showLike) Icon(painterResource(if (isLiked) R.drawable.heart else R.drawable.heart_outline),
                    stringResource(if (isLiked) R.string.unlike else R.string.like), Modifier.clickable(onClick = PlayerLambda47(2, mediaItem)::invoke))
            }
            Text(artists.joinToString(), Modifier.combinedClickable(onLongClick = PlayerLambda47(8, mediaItem)::invoke) {})
            // The pair is read as position and duration in milliseconds.
            val (position, duration) = positionAndDuration as Pair<Long, Long>
            BoxWithConstraints {
                // A drag on the bar seeks to the pointer's place (MainActivityLambda14 id 12).
                val seekBar = remember { mutableStateOf(GetSeekBarTypeGetSeekBar4Item { f -> binder?.player?.run { seekTo((f * this.duration).toLong()) } }) }
                // Slider values are milliseconds, since the range runs from 0 to the duration. The
                // range's end is at least 1, so a duration of 0 gives 0..1 rather than a
                // single-point range.
                Slider(position.toFloat(), { binder?.player?.seekTo(it.toLong()) }, Modifier.pointerInput(Unit) {
                    detectHorizontalDragGestures(MainActivityLambda14(this, seekBar, this@BoxWithConstraints, 12) as (PointerInputChange, Float) -> Unit)
                }, valueRange = 0f..duration.coerceAtLeast(1L).toFloat())
                val remaining = LyricsPreferences.TIME_LABEL.value == PlayerTimeLabel.Remaining
                // Shows whole seconds as m:ss. At 65000 ms of 200000 ms, elapsed reads 1:05 and
                // the remaining 135 s reads -2:15. Remaining time is clamped at 0 when the
                // position passes the duration.
                Text(((if (remaining) (duration - position).coerceAtLeast(0L) else position) / 1000).let { (if (remaining) "-" else "") + "%d:%02d".format(it / 60, it % 60) })
            }
            Row {
                // Previous and next are disabled through clickable's enabled flag when hasPrevious
                // or hasNext is false.
                Icon(painterResource(R.drawable.play_skip_back), stringResource(R.string.previous),
                    Modifier.clickable(hasPrevious) { binder?.player?.seekToPrevious() })
                // Play/pause toggles through LyricsLambda10 with id 0, and bounceClick shrinks the
                // icon while it is pressed.
                Icon(painterResource(if (shouldBePlaying) R.drawable.pause else R.drawable.play),
                    stringResource(if (shouldBePlaying) R.string.pause else R.string.play),
                    Modifier.bounceClick().clickable(onClick = LyricsLambda10(binder, 0)::invoke))
                Icon(painterResource(R.drawable.play_skip_forward), stringResource(R.string.next),
                    Modifier.clickable(hasNext) { binder?.player?.seekToNext() })
                // The controls' repeat button appears only with showRepeat and a bound player, and
                // leaves applying the new type to onQueueLoopTypeChange.
                if (showRepeat) binder?.player?.let { Repeat(it.loopType, 1) { type -> onQueueLoopTypeChange(type) } }
            }
        }
        composer.endRestartGroup()?.updateScope(ControlsLambda0(navController, mediaItem, onCollapse, onQueueLoopTypeChange, shouldBePlaying,
            isLiked, hasPrevious, hasNext, showRepeat, artists, title, showLike, positionAndDuration, modifier, changed, changed1, 0)
            as (Composer, Int) -> Unit)
    }

    /** The repeat button, showing [current]; a click hands the next loop type to [onChange] (QueueLambda2 [id]: 0 the queue's, 1 the controls'). */
    @Composable
    private fun Repeat(current: QueueLoopType, id: Int, onChange: (QueueLoopType) -> Unit) {
        // Picks the button's description from the current type; the when covers all three types.
        val label = when (current) {
            QueueLoopType.Default -> R.string.repeat_default
            QueueLoopType.RepeatOne -> R.string.repeat_one
            QueueLoopType.RepeatAll -> R.string.repeat_all
        }
        // The click goes through QueueLambda2 with onChange and the id.
        Icon(painterResource(R.drawable.repeat), stringResource(label), Modifier.clickable(onClick = QueueLambda2(onChange, Repeat(current), id)::invoke))
    }

    /** Shrinks the control while it is pressed (ControlsBounceClickClosure1x2x1x1 follows the pointer). */
    @Composable
    private fun Modifier.bounceClick(): Modifier {
        // Press state shared by the scale layer and the pointer loop; it starts Idle.
        val state = remember { mutableStateOf(ButtonState.Idle) }
        // Only the Pressed state scales to 0.9; any other state draws at full size. The pointer
        // loop is keyed on the state object and runs awaitButtonState until the modifier leaves.
        return graphicsLayer { if (state.value == ButtonState.Pressed) { scaleX = 0.9f; scaleY = 0.9f } }
            .pointerInput(state) { awaitPointerEventScope { with(ControlsBounceClickClosure1x2x1x1()) { while (true) awaitButtonState(state) } } }
    }

    /**
     * Each index gets a new Window, since getWindow fills the object passed in. Sharing one object
     * would leave every entry holding the last window's data.
     */
    private fun Player.windows() = List(currentTimeline.windowCount) { currentTimeline.getWindow(it, Timeline.Window()) }

    /**
     * REPEAT_MODE_OFF, and any mode other than one or all, maps to Default.
     */
    private val Player.loopType
        get() = when (repeatMode) {
            Player.REPEAT_MODE_ONE -> QueueLoopType.RepeatOne
            Player.REPEAT_MODE_ALL -> QueueLoopType.RepeatAll
            else -> QueueLoopType.Default
        }

    /**
     * The inverse of loopType, so a type read from the player and written back keeps its mode.
     */
    val QueueLoopType.repeatMode
        get() = when (this) {
            QueueLoopType.Default -> Player.REPEAT_MODE_OFF
            QueueLoopType.RepeatOne -> Player.REPEAT_MODE_ONE
            QueueLoopType.RepeatAll -> Player.REPEAT_MODE_ALL
        }
}
