package it.eltavan.rimusic.enums

// The lyrics view's options with several values (LyricsPreferences).
enum class LyricsAlignment { Left, Center, Right }
enum class LyricsColor { Theme, White, Black, Accent }
enum class LyricsBackground { None, Black, White }
enum class LyricsFontSize { Light, Medium, Heavy, Large, Custom }
enum class LyricsLineSpacing { Small, Medium, Large }
enum class PlayerTimeLabel { Elapsed, Remaining }
enum class AlbumCoverRotation { Off, Slow, Fast }
enum class LyricsButton { Player, Thumbnail, Hidden }
