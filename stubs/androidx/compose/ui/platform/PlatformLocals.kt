// Stand-in for Jetpack Compose ui platform locals beyond the host's (context, configuration, view):
// density, focus and the soft keyboard.
package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.unit.Density

val LocalDensity = staticCompositionLocalOf { Density(Resources.getSystem().displayMetrics.density) }

val LocalFocusManager = staticCompositionLocalOf<FocusManager> { FocusOwnerImpl() }

/** Shows and hides the soft keyboard; [isVisible] tells whether it is shown. */
class SoftwareKeyboardController {
    var isVisible = false
        private set

    fun show() {
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}

val LocalSoftwareKeyboardController = staticCompositionLocalOf<SoftwareKeyboardController?> { SoftwareKeyboardController() }

/** True when the composition runs in a preview or an inspection tool rather than in the app. */
val LocalInspectionMode = staticCompositionLocalOf { false }
