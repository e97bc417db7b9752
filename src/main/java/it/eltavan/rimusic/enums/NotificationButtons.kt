package it.eltavan.rimusic.enums

enum class NotificationButtons { Download, Favorites, Repeat, Shuffle, Radio }
