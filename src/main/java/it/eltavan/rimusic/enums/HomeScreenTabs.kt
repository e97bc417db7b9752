/*
 * Lists the home screen's five tabs, each with a localized label and a drawable icon.
 */
package it.eltavan.rimusic.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView
import me.bradalia.enums.stringOf
import me.bradalia.ixtevik.nightly.R

/**
 * textId and iconId are public, so callers can read the icon as well as the label.
 */
enum class HomeScreenTabs(@StringRes val textId: Int, @DrawableRes val iconId: Int) : TextView {
    QuickPics(R.string.quick_picks, R.drawable.sparkles), Songs(R.string.songs, R.drawable.musical_notes), Artists(R.string.artists, R.drawable.person),
    Albums(R.string.albums, R.drawable.disc), Playlists(R.string.playlists, R.drawable.playlist);

    /**
     * Only the label is resolved here; callers draw iconId themselves.
     */
    override fun getText(changed: Int, composer: Composer) = composer.stringOf(textId)
}
