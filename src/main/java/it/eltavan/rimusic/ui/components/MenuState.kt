package it.eltavan.rimusic.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The app's one bottom menu: what it shows and whether it is up. */
class MenuState {
    var isDisplayed by mutableStateOf(false)

    var content by mutableStateOf<@Composable () -> Unit>({})
        private set

    /**
     * Shows [content] (held as a composable lambda, as BottomSheetMenu's MainActivityLambda11 id 15 calls it), in a
     * group keyed by its call site, so each menu keeps slots of its own.
     */
    fun display(content: @Composable () -> Unit) {
        this.content = ComposableLambdaImpl({ _: Composer, _: Int -> content() }, true, content.javaClass.name.hashCode())
        isDisplayed = true
    }

    fun hide() {
        isDisplayed = false
    }
}
