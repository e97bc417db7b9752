/*
 * Packs many small one-argument callbacks into a single Function1, where classId picks the body
 * that invoke runs and outer and inner hold the values that body captured. The bodies fall into a
 * few groups. One removes a cancelled continuation from a Latch. Several handle key events for
 * text fields, focus, clickable items and tooltips. One opens a nested MutableSnapshot. Many map
 * an index to a list element and pass it on. Others link constraints, set volume, or add songs to
 * a playlist through the database. The playlist case builds case 18 instances of this same class,
 * one per song, and hands each to Database.asyncTransaction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.runtime

import android.content.Context
import android.view.InputDevice
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.material3.isEnterMinusSpacebar_ZmokQxo
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.nextSnapshotId
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ixtevik.android.Preferences
import app.ixtevik.database.models.PlaylistPreview
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.screens.settings.isYouTubeSyncEnabled
import it.eltavan.rimusic.utils.GlobalVolume
import it.eltavan.rimusic.utils.setDeviceVolume
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Merged single-argument callback; [classId] selects which body [invoke] runs,
 * using [outer] and [inner] as its captured values.
 */
@Suppress("ClassName")
class LatchAwaitCallback<in P1, out P2>(
    val outer: Any?,
    val inner: Any?,
    val classId: Int,
): Function1<P1, P2> {

    /**
     * Builds a case 3 callback, storing onClick as outer and isFocused as inner; the Boolean
     * argument is not kept.
     */
    constructor(
        onClick: () -> Unit,
        flag: Boolean,
        isFocused: MutableState<Boolean>
    ) : this(onClick, isFocused, 3)

    /**
     * Reserves the next snapshot id under the snapshot lock and opens a nested
     * [MutableSnapshot] with [outer] and [inner] as read and write observers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun takeNestedMutableSnapshot(
        invalid: Any?
    ): Any {
        // The caller must pass a non-null SnapshotIdSet, and it becomes the new snapshot's invalid
        // set.
        val invalidIds: SnapshotIdSet = invalid as SnapshotIdSet
        // Reading and bumping the counter under the shared snapshot lock stops two snapshots from
        // getting the same id; if nextSnapshotId is 7, this snapshot gets 7 and the counter
        // becomes 8.
        val snapshotId = synchronized(lock) {
            nextSnapshotId.also { nextSnapshotId = it + 1 }
        }
        // Returned as Any so that case 5 of invoke can cast it to P2.
        return MutableSnapshot(
            snapshotId, invalidIds,
            outer as ((Any) -> Unit)?,
            inner as ((Any) -> Unit)?
        )

    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: P1): P2 {
        // Each branch casts p1, outer and inner to the types that case expects, so a classId
        // paired with values of other types fails with ClassCastException.
        return when (classId) {
            0 -> {
                // The cast only checks that the cancellation cause is a Throwable; the cause
                // itself is not used.
                p1 as Throwable
                val self = outer as Latch
                // Removal happens under the latch's own lock so that the awaiters list is not
                // changed while other code that holds the lock reads or changes it.
                synchronized(self.lock) {
                    (self.awaiters as ArrayList<Any?>).remove(inner as CancellableContinuationImpl<*>)
                }
                Unit as P2
            }
            1 -> {
                val keyEvent = p1 as KeyEvent
                val event = keyEvent.nativeKeyEvent
                val textFieldState = (outer as LegacyTextFieldState)
                // The result is true only for a BACK key-up while the text field's handle is in
                // Selection state; for example, a BACK key-down gives false, so other handlers
                // still see it.
                val handled = if (
                    (textFieldState.handleState == HandleState.Selection)
                    && event.keyCode == KEYCODE_BACK
                    && keyEvent.type == KeyEventType.KeyUp
                ) {
                    val selectionManager = (inner as TextFieldSelectionManager)
                    selectionManager.deselect(null)
                    true
                } else {
                    false
                }
                handled as P2
            }
            2 -> {
                val keyEvent = p1 as KeyEvent
                val focusOwner = (outer as FocusOwner)
                // Only key-down events from a physical device that supports DPAD input, with a
                // source other than the keyboard, pass this filter; any other event makes invoke
                // return false at once.
                val event = keyEvent.nativeKeyEvent.takeIf {
                    val device = it.device
                    device != null && device.supportsSource(InputDevice.SOURCE_DPAD)
                        && !device.isVirtual && keyEvent.type == KeyEventType.KeyDown &&
                        it.source != InputDevice.SOURCE_KEYBOARD
                } ?: return false as P2

                // Each arrow key returns moveFocus's own result. CENTER asks the inner field's
                // keyboard controller to show and returns true even when that controller is null.
                val handled = when {
                    event.keyCode == KEYCODE_DPAD_UP ->
                        (focusOwner as FocusOwnerImpl).moveFocus(FocusDirection.Up)
                    event.keyCode == KEYCODE_DPAD_DOWN ->
                        (focusOwner as FocusOwnerImpl).moveFocus(FocusDirection.Down)
                    event.keyCode == KEYCODE_DPAD_LEFT ->
                        (focusOwner as FocusOwnerImpl).moveFocus(FocusDirection.Left)
                    event.keyCode == KEYCODE_DPAD_RIGHT ->
                        (focusOwner as FocusOwnerImpl).moveFocus(FocusDirection.Right)
                    event.keyCode == KEYCODE_DPAD_CENTER -> {
                        (inner as LegacyTextFieldState).keyboardController?.show()
                        true
                    }
                    else -> false
                }
                handled as P2
            }
            3 -> {
                val keyEvent = p1 as KeyEvent
                val isFocused: MutableState<Boolean> = inner as MutableState<Boolean>
                val onClick = outer as (() -> Unit)
                keyEvent.nativeKeyEvent.apply {
                    // onClick fires only on key-up of an Enter-type key or the spacebar, so a
                    // key-down never clicks.
                    if (
                        keyEvent.type == KeyEventType.KeyUp
                        && (keyEvent.isEnterMinusSpacebar_ZmokQxo() || Key(keyCode) == Key.Spacebar)
                    ) {
                        onClick()
                    }
                }
                // Runs on every key event, whichever key it is, and the false result leaves the
                // event unconsumed.
                isFocused.value = false
                false as P2
            }
            4 -> {
                val keyEvent = p1 as KeyEvent
                val state: MutableState<Boolean> = inner as MutableState<Boolean>
                val tooltipState: TooltipStateImpl = outer as TooltipStateImpl

                keyEvent.nativeKeyEvent.apply {
                    // Clears the captured flag only while the tooltip is hidden; the native
                    // event's fields are not read.
                    if (!tooltipState.isVisible) state.value = false
                }
                false as P2
            }
            5 -> {
                // p1 may be typed as nullable here, but the helper's cast needs a SnapshotIdSet
                // that is not null.
                takeNestedMutableSnapshot(
                    invalid = p1 as SnapshotIdSet?
                ) as P2
            }
            6 -> {
                // This and the later index cases convert p1 with toInt, so 2.7 becomes 2. They
                // look up that element and pass it to outer, either with the index or alone. An
                // index outside the list throws IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as List<Any?>)[index]
                ) as P2
            }
            7 -> {
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as List<Any?>)[index]
                ) as P2
            }
            8 -> {
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as ArrayList<Any?>)[index]
                ) as P2
            }
            9 -> {
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as List<Any?>)[index]
                ) as P2
            }
            10 -> {
                val index = (p1 as Number).toInt()
                (outer as (Any?) -> Any?).invoke(
                    (inner as List<Any?>)[index]
                ) as P2
            }
            11 -> {
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as List<Any?>)[index]
                ) as P2
            }
            12 -> {
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as List<Any?>)[index]
                ) as P2
            }
            13 -> {
                // Places this item's top against outer's bottom and its start against inner's end.
                val scope: ConstrainScope = p1 as ConstrainScope
                scope.top.linkTo(
                    (outer as ConstrainedLayoutReference).bottom
                )
                scope.start.linkTo(
                    (inner as ConstrainedLayoutReference).end
                )
                Unit as P2
            }
            14 -> {
                val volume = (p1 as Number).toFloat()
                val pref = inner as Preferences.Float

                // The preference is written first, and the player volume is then read back from
                // it.
                pref.value = volume
                val binder = (outer as PlayerServiceModern.Binder?)
                binder?.player?.setVolume(pref.value)
                // GlobalVolume changes only when both the binder and its player are non-null.
                binder?.player?.let { GlobalVolume = pref.value }
                Unit as P2
            }
            15 -> {
                val volume =  (p1 as Number).toFloat()
                (inner as Preferences.Float).value = volume
                (outer as Context).setDeviceVolume(inner.value)
                Unit as P2
            }
            16 -> {
                val index = (p1 as Number).toInt()
                (outer as (Any?) -> Any?).invoke(
                    (inner as ArrayList<Any?>)[index]
                ) as P2
            }
            17 -> {
                val index = (p1 as Number).toInt()
                (outer as (Any?) -> Any?).invoke(
                    (inner as ArrayList<Any?>)[index]
                ) as P2
            }
            18 -> {
                val database = p1 as Database

                // Called once per song by case 19, inside Database.asyncTransaction.
                database.mapIgnore(
                    (outer as PlaylistPreview).playlist,
                    (inner as Song)
                )
                Unit as P2
            }
            19 -> {
                val playlistPreview = p1 as PlaylistPreview
                // Delegating through State means the song list is read when it is used, not when
                // this line runs.
                val listMediaItems by inner as State<List<Song>>
                val positionInPlaylist = outer as MutableIntState

                // Worked numbers: songCount 5 gives 4 and then 5, songCount 1 gives 0 and then 1,
                // and songCount 0 gives 0.
                positionInPlaylist.intValue = playlistPreview.songCount - 1
                positionInPlaylist.intValue = if (positionInPlaylist.intValue >= 0) {
                    positionInPlaylist.intValue + 1
                } else 0

                // launch returns at once, so invoke finishes before SyncPlaylistJob runs on
                // Dispatchers.IO in a new CoroutineScope.
                if (isYouTubeSyncEnabled() && playlistPreview.playlist.isYoutubePlaylist) {
                    CoroutineScope(Dispatchers.IO).launch {
                        SyncPlaylistJob(playlistPreview, positionInPlaylist, listMediaItems)
                    }
                } else {
                    // Each song gets its own asyncTransaction built from a case 18 callback with
                    // the preview as outer and the song as inner; an empty list starts no
                    // transactions.
                    listMediaItems.forEachIndexed { _, mediaItem ->
                        Database.asyncTransaction(LatchAwaitCallback<Database, Unit>(playlistPreview, mediaItem, 18))
                    }
                }
                Unit as P2
            }
            20 -> {
                val index = (p1 as Number).toInt()
                (outer as (Any?) -> Any?).invoke(
                    (inner as List<Any?>)[index]
                ) as P2
            }
            21 -> {
                val index = (p1 as Number).toInt()
                (outer as (Any?) -> Any?).invoke(
                    (inner as ArrayList<Any?>)[index]
                ) as P2
            }
            22 -> {
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as ArrayList<Any?>)[index]
                ) as P2
            }
            23 -> {
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as ArrayList<Any?>)[index]
                ) as P2
            }
            24 -> {
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as List<Any?>)[index]
                ) as P2
            }
            25 -> {
                val index = (p1 as Number).toInt()
                (outer as (Any?) -> Any?).invoke(
                    (inner as List<Any?>)[index]
                ) as P2
            }
            26 -> {
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as List<Any?>)[index]
                ) as P2
            }
            27 -> {
                val index = (p1 as Number).toInt()
                (outer as (Any?) -> Any?).invoke(
                    (inner as List<Any?>)[index]
                ) as P2
            }
            else -> {
                // Any classId above 27 or below 0 lands here and uses the index-plus-element form.
                val index = (p1 as Number).toInt()
                (outer as (Int, Any?) -> Any?).invoke(
                    index, (inner as List<Any?>)[index]
                ) as P2
            }
        }
    }
}
