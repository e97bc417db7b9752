/*
 * Replays one of two composable calls chosen by classId: 0 calls TitleMiniSection with value as a
 * String, and any other id calls HeaderText on value as a SettingEntrySearch. Both pass the stored
 * changed mask with its lowest bit set, plus defaultFlags unchanged.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ixtevik.android.themed.common.component.settings.SettingEntrySearch

class TitleLambda7(
    val value: Any?,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
    val classId: Int
) : (Composer, Int) -> Unit {

    /**
     * this.changed is needed below because the parameter named changed shadows the stored
     * property.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                TitleMiniSection(
                    value as String,
                    modifier,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(this.changed or 0b1),
                    defaultFlags
                )
            }

            else -> {
                (value as SettingEntrySearch).HeaderText(
                    modifier,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(this.changed or 0b1),
                    defaultFlags
                )
            }
        }
    }
}
