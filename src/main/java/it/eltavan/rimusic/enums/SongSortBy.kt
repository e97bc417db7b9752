package it.eltavan.rimusic.enums

import app.ixtevik.constant.SortCategory

// Sort keys of song lists (songs, and songs with stored formats)
enum class SongSortBy : SortCategory {
    PlayTime,
    RelativePlayTime,
    Title,
    DateAdded,
    DatePlayed,
    DateLiked,
    Artist,
    Duration,
    AlbumName,
    Random;

    override fun isRandom(): Boolean = this == Random
}
