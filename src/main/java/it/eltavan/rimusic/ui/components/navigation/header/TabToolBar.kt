/*
 * Lays out a tab's toolbar buttons in a row and ends it with an overflow icon. A click on that
 * icon shows the same buttons through the shared MenuState.
 */
package it.eltavan.rimusic.ui.components.navigation.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.eltavan.rimusic.MainActivityLambda11
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.components.tab.toolbar.Button
import it.eltavan.rimusic.ui.components.tab.toolbar.MenuIcon
import me.bradalia.ixtevik.nightly.R

/** The toolbar over a tab's list: its buttons in a row, then its overflow. */
object TabToolBar {
    /**
     * This is the size of every MenuIcon button drawn by ToolBarButton.
     */
    val TOOLBAR_ICON_SIZE = 24.dp

    /** The toolbar's overflow: a click lists [buttons] as menu rows (MainActivityLambda11 id 26). */
    class Menu(private val menuState: MenuState) : MenuIcon {
        /**
         * Null until Buttons sets it, right after creating the Menu.
         */
        var buttons: ArrayList<Button>? = null
        override val iconId = R.drawable.ellipsis_vertical
        override val menuIconTitle = "Toolbar menu"

        override fun onShortClick() = menuState.display { MainActivityLambda11(26, this).invoke(null, currentComposer, 0) }
    }

    @Composable
    fun Buttons(vararg buttons: Button) = Row(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
        buttons.forEach { it.ToolBarButton() }
        // A new Menu is built on each composition and gets a copy of the vararg buttons, so the
        // overflow lists exactly the row's buttons.
        Menu(LocalMenuState.current).apply { this.buttons = arrayListOf(*buttons) }.ToolBarButton()
    }
}
