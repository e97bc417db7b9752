package it.eltavan.rimusic.enums

enum class PlayerPosition { Top, Bottom }
