package it.eltavan.rimusic.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import it.eltavan.rimusic.MainActivityLambda11

/** The app's one menu, shown by [BottomSheetMenu]. */
val LocalMenuState = staticCompositionLocalOf { MenuState() }

/** Shows what [state] displays, over the screen, until it is hidden; back hides it. */
@Composable
fun BottomSheetMenu(state: MenuState, modifier: Modifier = Modifier) {
    if (!state.isDisplayed) return
    BackHandler(onBack = state::hide)
    Box(modifier) { MainActivityLambda11(15, state).invoke(this, currentComposer, 0) }
}
