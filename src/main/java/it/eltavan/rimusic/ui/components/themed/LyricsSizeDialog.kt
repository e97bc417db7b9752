package it.eltavan.rimusic.ui.components.themed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import me.bradalia.ixtevik.nightly.R

/**
 * The custom lyrics sizes: a slider each for the lyrics and the secondary lyrics hands its size (sp)
 * to [onSize] or [onSecondarySize]; "Close" calls [onDismiss].
 */
@Suppress("UNCHECKED_CAST")
fun LyricsSizeDialog(onDismiss: Function0<*>, onSize: Function1<*, *>, onSecondarySize: Function1<*, *>, composer: Composer, changed: Int) {
    Column {
        for ((label, onChange) in listOf(R.string.custom to onSize, R.string.lyricsSizeSecondary to onSecondarySize)) {
            var size by remember { mutableFloatStateOf(20f) }
            BasicText(stringResource(label))
            Slider(size, { size = it; (onChange as (Float) -> Any?)(it) }, valueRange = 8f..40f)
        }
        BasicText("Close", Modifier.clickable { onDismiss() })
    }
}
