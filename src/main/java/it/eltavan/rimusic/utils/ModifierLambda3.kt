package it.eltavan.rimusic.utils

import androidx.compose.ui.layout.Placeable

/** Placement block of a layout that measured one child: every variant puts it at the top start. */
class ModifierLambda3(private val placeable: Placeable, private val classId: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.place(0, 0) }
}
