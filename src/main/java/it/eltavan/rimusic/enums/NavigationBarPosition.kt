package it.eltavan.rimusic.enums

enum class NavigationBarPosition { Left, Right, Top, Bottom }
