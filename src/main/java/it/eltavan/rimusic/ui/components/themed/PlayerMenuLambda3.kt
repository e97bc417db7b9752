/*
 * Wraps a single write to a shared Boolean MutableState as a no-argument callback, so many menu
 * actions can reuse one class. classId decides whether true or false is written, either directly
 * or through setGridMenuState or setItemMenuState.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.compose.runtime.MutableState

class PlayerMenuLambda3(
    private val state: MutableState<Boolean>,
    private val classId: Int
) : () -> Unit {

    override fun invoke() {
        // Helper calls: 2 and 19 pass true, while 5, 16 and 17 pass false. Any id not listed,
        // including negatives or values above 28, sets true directly.
        when (classId) {
            0 -> state.value = false
            1 -> state.value = true
            // Many ids have identical effects, so check which outcome a caller needs before
            // changing its id.
            2 -> setGridMenuState(state, true)
            3 -> state.value = true
            4 -> state.value = false
            5 -> setGridMenuState(state, false)
            6 -> state.value = false
            7 -> state.value = true
            8 -> state.value = true
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = false
            12 -> state.value = false
            13 -> state.value = true
            14 -> state.value = true
            15 -> state.value = true
            16 -> setItemMenuState(state, false)
            17 -> setItemMenuState(state, false)
            18 -> state.value = false
            19 -> setItemMenuState(state, true)
            20 -> state.value = true
            21 -> state.value = true
            22 -> state.value = false
            23 -> state.value = false
            24 -> state.value = true
            25 -> state.value = true
            26 -> state.value = true
            27 -> state.value = false
            28 -> state.value = false
            else -> state.value = true
        }
    }
}
