/*
 * Lists the font families a user can pick, each labelled with a localized string.
 */
package it.eltavan.rimusic.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

enum class FontType(@StringRes private val textId: Int) : TextView {
    SansSerif(R.string.sans_serif), Serif(R.string.serif), Monospace(R.string.monospace);

    /**
     * Resolves the label through the composer from the entry's string resource.
     */
    override fun getText(changed: Int, composer: Composer) = composer.stringOf(textId)
}
