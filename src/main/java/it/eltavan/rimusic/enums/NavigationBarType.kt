package it.eltavan.rimusic.enums

enum class NavigationBarType { IconAndText, IconOnly }
