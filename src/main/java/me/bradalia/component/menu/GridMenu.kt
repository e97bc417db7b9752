package me.bradalia.component.menu

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A menu laid out as a grid of entries, each an icon over its text. */
object GridMenu {
    /**
     * One cell: [icon] over [text] (and [secondaryText]); a click runs [onClick]. Bit n of [default]
     * set: parameter n keeps its default (no secondary text, enabled, no long click, no trailing content).
     */
    fun Entry(text: String, icon: ComposableLambda, secondaryText: String?, enabled: Boolean, onClick: () -> Unit,
              onLongClick: (() -> Unit)?, trailingContent: (@Composable () -> Unit)?, composer: Composer, changed: Int, default: Int) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        Column(Modifier.combinedClickable(!given(3) || enabled, onLongClick = if (given(5)) onLongClick else null, onClick = onClick).padding(12.dp)) {
            icon(null, composer, 0)
            BasicText(text)
            if (given(2)) secondaryText?.let { BasicText(it) }
            if (given(6)) trailingContent?.invoke()
        }
    }
}
