/*
 * Runs the optional action on invoke only when enabled is true; a null action does nothing.
 */
package it.eltavan.rimusic.ui.components.themed

class TitleLambda0(
    val enabled: Boolean,
    val action: (() -> Unit)?,
    val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> if (enabled) action?.invoke()
            else -> if (enabled) action?.invoke()
        }
    }
}
