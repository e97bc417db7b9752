package it.eltavan.rimusic.enums

/** [size] is the margin around the player thumbnail: the bigger the thumbnail, the smaller it is. */
enum class PlayerThumbnailSize(val size: Int) { Small(90), Medium(55), Big(30), Biggest(20) }
