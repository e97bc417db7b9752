/*
 * Chooses whether navigation items show an icon with text or only the icon.
 */
package it.eltavan.rimusic.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

enum class NavigationBarType(@StringRes private val textId: Int) : TextView {
    IconAndText(R.string.icon_and_text), IconOnly(R.string.icon_only);

    /**
     * Resolves the label from the entry's string resource.
     */
    override fun getText(changed: Int, composer: Composer) = composer.stringOf(textId)
}
