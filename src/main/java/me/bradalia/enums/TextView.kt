package me.bradalia.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/** An enum entry with a label to show for it. */
interface TextView {
    fun getText(changed: Int, composer: Composer): String
}

/** The string [id] in the composition's context. */
internal fun Composer.stringOf(@StringRes id: Int): String = consume(LocalContext).getString(id)
