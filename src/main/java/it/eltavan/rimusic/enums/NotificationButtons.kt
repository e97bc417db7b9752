/*
 * Lists the actions that may appear as notification buttons, each with a localized label.
 */
package it.eltavan.rimusic.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

/**
 * Unlike most labelled enums in this package, textId is public here.
 */
enum class NotificationButtons(@StringRes val textId: Int) : TextView {
    Download(R.string.download), Favorites(R.string.favorites), Repeat(R.string.repeat), Shuffle(R.string.shuffle), Radio(R.string.radio);

    override fun getText(changed: Int, composer: Composer) = composer.stringOf(textId)
}
