package me.bradalia.database.ext

import app.ixtevik.database.models.Format
import app.ixtevik.database.models.Song

// A Format row joined with its Song row
data class FormatWithSong(
    val format: Format,
    val song: Song
)
