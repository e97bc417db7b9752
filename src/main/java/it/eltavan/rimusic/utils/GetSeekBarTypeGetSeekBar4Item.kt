package it.eltavan.rimusic.utils

/** What a seek bar does with the user's touch: [onInteraction] gets the position as a 0..1 fraction of the bar. */
class GetSeekBarTypeGetSeekBar4Item(private val onSeek: (Float) -> Unit) {
    fun onInteraction(fraction: Float) = onSeek(fraction.coerceIn(0f, 1f))
}
