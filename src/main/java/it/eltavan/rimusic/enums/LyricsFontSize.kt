package it.eltavan.rimusic.enums

/** The lyrics' sizes, in the order of the lyrics size menu (LyricsLambda8 ids 3-7). */
enum class LyricsFontSize { Light, Medium, Heavy, Large, Custom }
