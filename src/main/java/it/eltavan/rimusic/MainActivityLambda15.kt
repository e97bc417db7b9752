package it.eltavan.rimusic

import androidx.compose.runtime.MutableState

/** classId 4: the video player's close action; the video goes and the song's artwork shows instead. */
class MainActivityLambda15(
    private val state: MutableState<Boolean>,
    private val secondState: MutableState<*>,
    private val classId: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        state.value = false
        (secondState as MutableState<Boolean>).value = true
    }
}
