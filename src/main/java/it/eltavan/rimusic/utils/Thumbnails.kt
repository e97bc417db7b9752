package it.eltavan.rimusic.utils

import android.net.Uri

private val sizePart = Regex("""=w\d+-h\d+""")

/**
 * The same image at [width] x [height]: the size part of an image-server URL ("=w60-h60") is
 * rewritten, or added when such a URL has none. Other URLs come back unchanged.
 */
fun String.resize(width: Int, height: Int): String = when {
    sizePart.containsMatchIn(this) -> sizePart.replace(this, "=w$width-h$height")
    "googleusercontent.com" in this && '=' !in this -> "$this=w$width-h$height"
    else -> this
}

/** The artwork at [size] x [size]. */
fun Uri?.thumbnail(size: Int): Uri? = this?.let { Uri.parse(it.toString().resize(size, size)) }
