package it.eltavan.rimusic.enums

/** Where the song cache lives: app-private files or the system cache folder. */
enum class ExoPlayerCacheLocation { Private, System }
