/*
 * Two states a button can be in: idle or pressed.
 */
package it.eltavan.rimusic.enums

enum class ButtonState { Idle, Pressed }
