/*
 * Two layouts for the player controls: Modern or Essential.
 */
package it.eltavan.rimusic.enums

enum class PlayerControlsType { Modern, Essential }
