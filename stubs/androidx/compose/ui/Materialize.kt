// Stands in for Jetpack Compose ui's modifier materializing (androidx.compose.ui): compiled
// layout code hands a node the modifier chain after composition-time elements are expanded.
// No modifier here is expanded at composition time, so the chain is already complete.
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = modifier

/** The same step under the name compiled code reaches it by. */
object ZIndexModifierKt {
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier =
        androidx.compose.ui.materializeModifier(composer, modifier)
}
