/*
 * Lists the player background sources: theme color, cover color or blurred cover.
 */
package it.eltavan.rimusic.enums

enum class PlayerBackgroundColors { ThemeColor, CoverColor, BlurredCoverColor }
