package it.eltavan.rimusic.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

enum class HomeScreenTabs(@StringRes private val textId: Int) : TextView {
    QuickPics(R.string.quick_picks), Songs(R.string.songs), Artists(R.string.artists), Albums(R.string.albums), Playlists(R.string.playlists);

    override fun getText(changed: Int, composer: Composer) = composer.stringOf(textId)
}
