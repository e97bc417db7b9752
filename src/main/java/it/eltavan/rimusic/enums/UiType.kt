package it.eltavan.rimusic.enums

enum class UiType { Modern, Classic }
