package it.eltavan.rimusic.enums

enum class MaxTopPlaylistItems { `10`, `20`, `30`, `40`, `50` }
