// Stand-in for Jetpack Compose ui platform locals that reach the host: haptics through its view and
// the clipboard through its context.
package androidx.compose.ui.platform

import android.content.ClipData
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.AnnotatedString
import android.content.ClipboardManager as AndroidClipboardManager

/** Haptic feedback through the view of the composition that first asks for it. */
val LocalHapticFeedback = staticCompositionLocalOf<HapticFeedback> {
    val view = ComposerImpl.current!!.consume(LocalView)
    object : HapticFeedback {
        override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
            view.performHapticFeedback(
                if (hapticFeedbackType == HapticFeedbackType.LongPress) HapticFeedbackConstants.LONG_PRESS
                else HapticFeedbackConstants.TEXT_HANDLE_MOVE
            )
        }
    }
}

/** The system clipboard, as text. */
class ClipboardManager(private val clipboard: AndroidClipboardManager) {
    fun setText(annotatedString: AnnotatedString) = clipboard.setPrimaryClip(ClipData.newPlainText("text", annotatedString.text))

    fun getText(): AnnotatedString? = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let { AnnotatedString(it.toString()) }
}

val LocalClipboardManager = staticCompositionLocalOf {
    val context = ComposerImpl.current!!.consume(LocalContext).applicationContext
    ClipboardManager(context.getSystemService(AndroidClipboardManager::class.java)!!)
}
