package it.eltavan.rimusic.enums

enum class HomeScreenTabs { QuickPics, Songs, Artists, Albums, Playlists }
