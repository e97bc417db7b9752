package io.ktor.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A folder's row: its name [text]; a click runs [onClick]. */
fun FolderItem(text: String, modifier: Modifier, onClick: Function0<*>, composer: Composer, changed: Int) =
    BasicText(text, modifier.clickable { onClick() }.padding(16.dp, 8.dp))
