/*
 * Holds the arguments of a Title2Actions call and replays them with a given Composer. The title,
 * icons, flag and both optional callbacks pass through unchanged, and the changed mask comes from
 * updateChangedFlags(1).
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TitleLambda6(
    val title: String,
    val modifier: Modifier,
    val first: Int?,
    val second: Int?,
    val flag: Boolean,
    val onFirst: (() -> Unit)?,
    val onSecond: (() -> Unit)?,
    changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Restarts with only the force bit set; the constructor's flags are not kept
        Title2Actions(
            title,
            modifier,
            first,
            second,
            flag,
            onFirst,
            onSecond,
            composer,
            AnchoredGroupPath.updateChangedFlags(1)
        )
    }
}
