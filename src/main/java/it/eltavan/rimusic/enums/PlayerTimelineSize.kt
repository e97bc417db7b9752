/*
 * Four sizes for the player timeline, from small to biggest.
 */
package it.eltavan.rimusic.enums

enum class PlayerTimelineSize { Small, Medium, Big, Biggest }
