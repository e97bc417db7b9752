package it.eltavan.rimusic.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

/** Where the song cache lives: app-private files or the system cache folder. */
enum class ExoPlayerCacheLocation(@StringRes private val textId: Int) : TextView {
    Private(R.string.private_storage), System(R.string.system);

    override fun getText(changed: Int, composer: Composer) = composer.stringOf(textId)
}
