/*
 * Chooses among the light, dark and system color palette modes.
 */
package it.eltavan.rimusic.enums

enum class ColorPaletteMode { Light, Dark, System }
