/*
 * Two cover styles for thumbnails: vinyl or CD.
 */
package it.eltavan.rimusic.enums

enum class ThumbnailCoverType { Vinyl, CD }
