package coil3.util

/**
 * A song title without the "e:" marker that flags explicit songs.
 */
fun String.cleanPrefix(): String = removePrefix("e:")
