/*
 * Lists the four sides where the navigation bar may sit, each with a localized label.
 */
package it.eltavan.rimusic.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

enum class NavigationBarPosition(@StringRes private val textId: Int) : TextView {
    Left(R.string.left), Right(R.string.right), Top(R.string.top), Bottom(R.string.bottom);

    /**
     * Top and Bottom use the same strings as PlayerPosition's entries.
     */
    override fun getText(changed: Int, composer: Composer) = composer.stringOf(textId)
}
