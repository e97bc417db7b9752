/*
 * Two play button types for the player: Disabled or Default.
 */
package it.eltavan.rimusic.enums

enum class PlayerPlayButtonType { Disabled, Default }
