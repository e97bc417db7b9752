package app.ixtevik.android.themed.common.component.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ixtevik.android.themed.common.component.AbstractSearch
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.ui.components.themed.TitleLambda7

/** The search of the settings screen: its header shows [title] over the field, and rows that don't match hide. */
class SettingEntrySearch(private val title: String) : AbstractSearch("Search settings") {
    /** Bit 0 of [default] set: no modifier. */
    fun HeaderText(modifier: Modifier, composer: Composer, changed: Int, default: Int) {
        composer.startRestartGroup(-1719470391)
        Column(if (default and 1 == 0) modifier else Modifier) {
            BasicText(title, style = Dependencies.typography().xs)
            SearchField()
        }
        composer.endRestartGroup()?.updateScope(TitleLambda7(this, modifier, changed, default, 1))
    }
}
