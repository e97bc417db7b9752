package it.eltavan.rimusic.enums

enum class WallpaperType { HOMESCREEN, LOCKSCREEN, BOTH }
