/*
 * Two thumbnail layouts: Essential or Modern.
 */
package it.eltavan.rimusic.enums

enum class ThumbnailType { Essential, Modern }
