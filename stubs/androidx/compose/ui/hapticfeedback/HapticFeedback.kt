// Stand-in for Jetpack Compose ui haptic feedback: the screen records each feedback it is asked for.
package androidx.compose.ui.hapticfeedback

enum class HapticFeedbackType { LongPress, TextHandleMove }

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType)
}
