/*
 * Two player layouts: Essential or Modern.
 */
package it.eltavan.rimusic.enums

enum class PlayerType { Essential, Modern }
