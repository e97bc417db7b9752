package it.eltavan.rimusic.enums

enum class FontType { SansSerif, Serif, Monospace }
