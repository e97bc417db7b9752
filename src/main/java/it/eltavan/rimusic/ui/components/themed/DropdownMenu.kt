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
    var expanded by mutableStateOf(false)
    val _components = mutableListOf<(Composer, Int) -> Unit>()

    /** Adds an entry showing [text] that runs [onClick] and closes the menu. */
    fun add(text: String, onClick: () -> Unit) = apply {
        _components += { _, _ -> DropdownMenuItem({ BasicText(text) }, { expanded = false; onClick() }) }
    }

    @Composable
    fun Draw() {
        val menu = this // inside the block, this@DropdownMenu names the block's own receiver
        androidx.compose.material3.DropdownMenu(expanded, { expanded = false }) {
            MainActivityLambda11(18, menu).invoke(null, currentComposer, 0)
        }
    }
}
