package it.eltavan.rimusic.ui.components.themed

import it.eltavan.rimusic.MainActivityLambda11
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.text.BasicText

/** A dropdown menu built from entries; it shows while [expanded]. */
class DropdownMenu {
    val expandedState = mutableStateOf(false)
    var expanded by expandedState
    val components = mutableListOf<(Composer, Int) -> Unit>()

    /** Adds an entry showing [text] that runs [onClick] and closes the menu. */
    fun add(text: String, onClick: () -> Unit) = apply {
        components += { _, _ -> DropdownMenuItem({ BasicText(text) }, { PlayerMenuLambda3(expandedState, 4)(); onClick() }) }
    }

    @Composable
    fun Draw() {
        val menu = this // inside the block, this@DropdownMenu names the block's own receiver
        androidx.compose.material3.DropdownMenu(expanded, PlayerMenuLambda3(expandedState, 6)) {
            MainActivityLambda11(18, menu).invoke(null, currentComposer, 0)
        }
    }
}
