package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** Merged modifier; id 12, the pager effect: the pager lets its scaled pages draw past its bounds. */
class PlayerLambda2(classId: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) = modifier.graphicsLayer { clip = false }
}
