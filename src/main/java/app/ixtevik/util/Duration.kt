package app.ixtevik.util

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Reads a clock-style duration text ("3:25", "1:02:03"). Null or text that is not of that form
 * counts as no time at all.
 */
fun toDuration(text: String?): Duration {
    val parts = text?.trim()?.split(':')?.map { it.toLongOrNull() ?: return Duration.ZERO } ?: return Duration.ZERO
    return parts.fold(0L) { total, part -> total * 60 + part }.seconds
}
