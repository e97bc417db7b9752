package it.eltavan.rimusic.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.eltavan.rimusic.Dependencies

/** The folder row, in the compiled form its caller uses. */
object FolderItemKt {
    /** A folder of on-device songs, named [text]; a click opens it. */
    fun FolderItem(text: String, modifier: Modifier, onClick: Function0<*>, composer: Composer, changed: Int) {
        BasicText(text, modifier.clickable { onClick() }.padding(16.dp, 8.dp), Dependencies.typography().xs)
    }
}
