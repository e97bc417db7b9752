package it.eltavan.rimusic.enums

enum class MaxStatisticsItems { `10`, `20`, `30`, `40`, `50` }
