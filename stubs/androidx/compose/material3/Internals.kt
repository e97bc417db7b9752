// Stand-in for the Jetpack Compose material3 internals the app reaches into: the slider's
// alignment line, the anchor type of an exposed dropdown menu, the window-bounds reader of a menu
// and the Enter-key test of clickable components.
package androidx.compose.material3

import android.view.View
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.layout.AlignmentLine

/** The alignment line a slider reports: the centre of its track. */
object CornerSizeAlignmentLine : AlignmentLine("CornerSize")

/** What an exposed dropdown menu is anchored to; a new one is anchored to its read-only field. */
data class ExposedDropdownMenuAnchorType(val name: String = "PrimaryNotEditable")

/** Reads the window bounds a menu may take, through the view it is shown in. */
class WindowBoundsCalculator(val view: View)

/** Whether the key of this event is Enter (or the keypad's Enter). */
fun KeyEvent.isEnterMinusSpacebar_ZmokQxo(): Boolean = key == Key.Enter || key == Key.NumPadEnter
