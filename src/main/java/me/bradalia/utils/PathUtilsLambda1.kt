/*
 * Runs one of three UI callbacks chosen by classId, casting its three untyped arguments for each
 * branch. The branches pass a list entry to a callback as a path, compute the height available for
 * a popup around an anchor in the visible window, or queue a media item to play next. The
 * secondary constructor always selects the queue branch.
 */
package me.bradalia.utils

import android.graphics.Rect
import androidx.compose.material3.WindowBoundsCalculator
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.media3.common.MediaItem
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.utils.addNext
import java.io.File
import kotlin.math.max
import kotlin.math.roundToInt
import me.bradalia.ixtevik.nightly.R

@Suppress("WARNINGS")
class PathUtilsLambda1(
    val index   : Int,
    val classId : Int,
    val first   : Any,
    val second  : Any,
    val third   : Any
): () -> Unit {

    constructor(
        index: Int,
        list: SnapshotStateList<*>,
        binder: PlayerServiceModern.Binder,
        state: State<*>
    ): this(index, 2, list, binder, state)

    override fun invoke() {
        when (classId) {
            0    -> {
                val list = first as List<String>
                val path = second as String
                val action = third as (String) -> Unit
                val selected = list[index]
                val separator = File.separator
                // An entry without a leading separator gets "/" prepended when path is absolute;
                // for example, path "/sdcard/Music" and entry "sdcard" give "/sdcard", while a
                // relative path leaves the entry unchanged.
                action.invoke(
                    if (path.startsWith(separator) && !selected.startsWith(separator)) "/$selected" else selected
                )
            }
            1    -> {
                val calculator = first as WindowBoundsCalculator
                val state = second as State<LayoutCoordinates?>
                val heightState = third as ParcelableSnapshotMutableIntState
                val view = calculator.view
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val top = rect.top
                val bottom = rect.bottom
                val value = state.value
                val anchorBounds = if (value != null && value.isAttached) {
                    androidx.compose.ui.geometry.Rect(value.localToWindow(Offset.Zero), value.size.toSize())
                } else {
                    androidx.compose.ui.geometry.Rect.Zero
                }
                // In this branch, index is a margin in pixels kept clear at both edges of the
                // visible frame.
                val marginTop = top + index
                val marginBottom = bottom - index
                val anchorTop = anchorBounds.top
                // Largest space above or below the anchor; whole window when the anchor is off-screen
                val available = if (!(anchorTop > bottom) && !(anchorBounds.bottom < top)) {
                    // Example: a frame from 100 to 2000 with index 16 and an anchor from 500 to
                    // 600 gives max(384, 1384) = 1384; an anchor wholly outside the frame,
                    // including the zero rect of a detached anchor when the frame top is positive,
                    // gives 1984 - 116 = 1868.
                    max(anchorTop - marginTop, marginBottom - anchorBounds.bottom).roundToInt()
                } else {
                    marginBottom - marginTop
                }
                // The clamp means a margin larger than the space stores 0 rather than a negative
                // height.
                heightState.intValue = max(available, 0)
            }
            else -> {
                val list = first as SnapshotStateList<*>
                val binder = second as PlayerServiceModern.Binder
                val state = third as State<MediaItem>
                // An index past the end of the list skips both the queue change and the toast.
                if (index < list.size) {
                    binder.player.addNext(state.value)
                    Toaster.toast(R.string.addednext, Toaster.Type.SUCCESS)
                }
            }
        }
    }
}
