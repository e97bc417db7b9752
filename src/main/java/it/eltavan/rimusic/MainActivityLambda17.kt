/*
 * Each call stores one value into a shared Compose state, and the classId given at construction
 * decides which value: false, true, MultiFabState.Collapsed, or the negation of the current
 * Boolean.
 */
package it.eltavan.rimusic

import androidx.compose.runtime.MutableState
import it.eltavan.rimusic.ui.components.MultiFabState

class MainActivityLambda17(private val state: MutableState<Any?>, private val classId: Int) : () -> Unit {
    override fun invoke() {
        // Only classId is checked, so a given instance makes the same kind of update on every
        // call; any classId outside 0 to 28, including a negative one, reaches the else branch and
        // writes true.
        when (classId) {
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = true
            3 -> state.value = true
            4 -> state.value = true
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = MultiFabState.Collapsed
            8 -> state.value = MultiFabState.Collapsed
            // The toggle branches need the state to hold a Boolean already; null or any other type
            // makes the cast throw before anything is written.
            9 -> state.value = !(state.value as Boolean)
            10 -> state.value = !(state.value as Boolean)
            11 -> state.value = !(state.value as Boolean)
            12 -> state.value = false
            13 -> state.value = false
            14 -> state.value = false
            15 -> state.value = false
            16 -> state.value = true
            17 -> state.value = true
            18 -> state.value = false
            19 -> state.value = true
            20 -> state.value = false
            21 -> state.value = false
            22 -> state.value = true
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = false
            26 -> state.value = false
            27 -> state.value = false
            28 -> state.value = true
            else -> state.value = true
        }
    }
}
