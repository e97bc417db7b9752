package me.bradalia.database

import app.ixtevik.database.models.Song
import app.ixtevik.util.toDuration
import it.eltavan.rimusic.enums.SongSortBy

// Milliseconds of a duration text such as "3:45" or "1:02:03"; 0 when it is absent or unreadable
internal fun durationMillis(text: String?): Long = toDuration(text).inWholeMilliseconds

// Listening time counted in whole plays of the song
internal fun relativePlayTime(song: Song): Double =
    song.totalPlayTimeMs.toDouble() / durationMillis(song.durationText).coerceAtLeast(1)

// Ascending order of songs by a key sorted in memory; DateAdded keeps the stored order
internal fun songOrder(sortBy: SongSortBy): Comparator<Song> = when (sortBy) {
    SongSortBy.Title -> compareBy { it.title.lowercase() }
    SongSortBy.Artist -> compareBy { it.artistsText?.lowercase() }
    SongSortBy.Duration -> compareBy { durationMillis(it.durationText) }
    SongSortBy.DateLiked -> compareBy { it.likedAt }
    SongSortBy.PlayTime -> compareBy { it.totalPlayTimeMs }
    SongSortBy.RelativePlayTime -> compareBy { relativePlayTime(it) }
    else -> compareBy { 0 }
}
