// Stand-in for Jetpack Compose ui key input: key events wrapping android's KeyEvent.
package androidx.compose.ui.input.key

import android.view.KeyEvent as AndroidKeyEvent

/** A key, known by its android key code. */
@JvmInline
value class Key(val keyCode: Long) {
    companion object {
        val Enter = Key(AndroidKeyEvent.KEYCODE_ENTER)
        val NumPadEnter = Key(AndroidKeyEvent.KEYCODE_NUMPAD_ENTER)
        val Spacebar = Key(AndroidKeyEvent.KEYCODE_SPACE)
        val Back = Key(AndroidKeyEvent.KEYCODE_BACK)
    }
}

fun Key(nativeKeyCode: Int) = Key(nativeKeyCode.toLong())

enum class KeyEventType { Unknown, KeyUp, KeyDown }

/** A key event: the android event it wraps. */
@JvmInline
value class KeyEvent(val nativeKeyEvent: AndroidKeyEvent)

val KeyEvent.type: KeyEventType
    get() = when (nativeKeyEvent.action) {
        AndroidKeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        AndroidKeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }

val KeyEvent.key: Key get() = Key(nativeKeyEvent.keyCode)
