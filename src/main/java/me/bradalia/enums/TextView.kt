package me.bradalia.enums

import androidx.compose.runtime.Composer

/** An enum entry with a label to show for it. */
interface TextView {
    fun getText(changed: Int, composer: Composer): String
}
