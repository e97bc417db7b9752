package it.eltavan.rimusic.enums

/** Which palette the app paints with; Dynamic follows the playing artwork. */
enum class ColorPaletteName { Default, Dynamic, PureBlack, MaterialYou, CustomColor }
