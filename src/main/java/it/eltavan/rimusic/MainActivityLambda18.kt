/*
 * Wraps a ComposableLambda in a three-argument function that runs the content only when the
 * Composer says the group must execute, and otherwise skips to the end of the group. classId only
 * chooses the integer passed to content with the composer.
 */
package it.eltavan.rimusic

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class MainActivityLambda18(private val content: ComposableLambda, private val classId: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (classId) {
            0 -> {
                // For example, changed = 16 gives 16 and 0x11 = 16, so parametersChanged is false,
                // while changed = 17 gives 17, so it is true; the receiver argument is never read.
                if (composer.shouldExecute(flags = changed and 1, parametersChanged = (changed and 0x11) != 16)) {
                    content.invoke(composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(flags = changed and 1, parametersChanged = (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(flags = changed and 1, parametersChanged = (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
