package me.bradalia.database

import app.ixtevik.database.models.Song

// Milliseconds of a duration text such as "3:45" or "1:02:03"; 0 when it is absent or unreadable
internal fun durationMillis(text: String?): Long =
    1000 * (text?.split(':')?.fold(0L) { total, part -> total * 60 + (part.trim().toLongOrNull() ?: return 0) } ?: 0)

// Listening time counted in whole plays of the song
internal fun relativePlayTime(song: Song): Double =
    song.totalPlayTimeMs.toDouble() / durationMillis(song.durationText).coerceAtLeast(1)
