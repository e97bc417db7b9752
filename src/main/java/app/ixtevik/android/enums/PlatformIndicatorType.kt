package app.ixtevik.android.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

/** How a list item shows the platform it comes from. */
enum class PlatformIndicatorType(@StringRes private val textId: Int) : TextView {
    DISABLED(R.string.disabled), ICON(R.string.icon), TEXT(R.string.text);

    override fun getText(changed: Int, composer: Composer) = composer.stringOf(textId)
}
