package app.ixtevik.android.themed.rimusic.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The items picked in a list where several can be selected. While active a click on a row picks or
 * drops it; turning it off forgets the picks.
 */
class ItemSelector : MutableList<Any?> by mutableStateListOf() {
    private var activeState by mutableStateOf(false)

    fun isActive() = activeState

    fun setActive(active: Boolean) {
        activeState = active
        if (!active) clear()
    }
}
