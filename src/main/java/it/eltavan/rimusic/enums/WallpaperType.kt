/*
 * Says which screen a wallpaper is set on: home, lock or both, each with a localized label.
 */
package it.eltavan.rimusic.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

enum class WallpaperType(@StringRes private val textId: Int) : TextView {
    HOMESCREEN(R.string.home_screen), LOCKSCREEN(R.string.lock_screen), BOTH(R.string.both);

    /**
     * Resolves the label from the entry's string resource.
     */
    override fun getText(changed: Int, composer: Composer) = composer.stringOf(textId)
}
