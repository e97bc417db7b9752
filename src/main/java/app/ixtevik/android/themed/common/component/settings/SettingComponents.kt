package app.ixtevik.android.themed.common.component.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import it.eltavan.rimusic.MainActivityLambda17
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixtevik.android.Preferences
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.ui.components.themed.SliderControl
import it.eltavan.rimusic.ui.components.themed.Switch

/** The rows settings are made of. A row whose title doesn't match the screen's search is left out. */
object SettingComponents {
    val LocalSearch = compositionLocalOf<SettingEntrySearch?> { null }

    @Composable
    private fun shown(title: String) = LocalSearch.current?.matches(title) ?: true

    /**
     * A row that runs [onClick] when [isEnabled]. Bit n of [default] set: parameter n keeps its
     * default (no modifier, no subtitle, enabled, no trailing content).
     */
    fun Text(title: String, onClick: () -> Unit, modifier: Modifier?, subtitle: String?, isEnabled: Boolean,
             trailingContent: (@Composable () -> Unit)?, composer: Composer, changed: Int, default: Int) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        if (!shown(title)) return
        Row((if (given(2)) modifier ?: Modifier else Modifier).clickable(!given(4) || isEnabled, onClick = onClick).padding(16.dp, 8.dp)) {
            Column(Modifier.weight(1f)) {
                BasicText(title, style = Dependencies.typography().xs)
                if (given(3)) subtitle?.let { BasicText(it, style = Dependencies.typography().xs) }
            }
            if (given(5)) trailingContent?.invoke()
        }
    }

    @Composable
    fun Text(title: String, onClick: () -> Unit, subtitle: String? = null, trailingContent: (@Composable () -> Unit)? = null) =
        Text(title, onClick, null, subtitle, true, trailingContent, currentComposer, 0, 0b10100)

    /** A switch row for [preference]; [onChange] runs after the new value is stored. */
    @Composable
    fun BooleanEntry(title: String, preference: Preferences.Boolean, subtitle: String? = null, onChange: (Boolean) -> Any? = {}) =
        Text(title, { preference.value = !preference.value; onChange(preference.value) }, subtitle) { Switch(preference.value) }

    /**
     * A row showing [preference]'s entry; a click lists the entries [values] gives, and picking one
     * stores it and hands it to [onValueSelected]. [text] labels an entry.
     */
    @Composable
    fun <E : Enum<E>> EnumEntry(title: String, preference: Preferences.Enum<E>, values: (Any?) -> Any?,
                                onValueSelected: (Any?) -> Any? = {}, text: @Composable (E) -> String = { it.name }) {
        val expanded = remember { mutableStateOf<Any?>(false) }
        Text(title, MainActivityLambda17(expanded, 9), text(preference.value))
        @Suppress("UNCHECKED_CAST")
        if (expanded.value == true && shown(title)) (values(preference.value) as Array<E>).forEach { entry ->
            Text(text(entry), { preference.value = entry; MainActivityLambda17(expanded, 15)(); onValueSelected(entry) }, if (entry == preference.value) "✓" else null)
        }
    }

    /** A slider row for a whole number between [min] and [max]. */
    @Composable
    fun IntEntry(title: String, preference: Preferences.Int, min: Int, max: Int, onChange: (Int) -> Unit = {}) {
        if (!shown(title)) return
        Column(Modifier.padding(16.dp, 8.dp)) {
            BasicText(title, style = Dependencies.typography().xs)
            SliderControl(preference.value.toFloat(), min.toFloat()..max.toFloat(), Modifier, { preference.value = it.toInt() },
                { onChange(preference.value) }, null, max - min - 1, true, false, false, currentComposer, 0, 0)
        }
    }

    @Composable
    fun Header(title: String) = BasicText(title, Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp), Dependencies.typography().xs)
}
