package it.eltavan.rimusic.enums

import app.ixtevik.constant.SortCategory

// Sort keys of the playlist previews
enum class PlaylistSortBy : SortCategory {
    Name,
    SongCount,
    DateAdded;

    override fun isRandom(): Boolean = false
}
