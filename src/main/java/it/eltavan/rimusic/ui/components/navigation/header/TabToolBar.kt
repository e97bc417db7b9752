package it.eltavan.rimusic.ui.components.navigation.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.eltavan.rimusic.ui.components.tab.toolbar.Button

/** The toolbar over a tab's list: its buttons in a row. */
object TabToolBar {
    val TOOLBAR_ICON_SIZE = 24.dp

    /** The toolbar's overflow: [buttons] listed as menu rows (MainActivityLambda11 id 26), once set. */
    class Menu {
        var buttons: ArrayList<Button>? = null
    }

    @Composable
    fun Buttons(vararg buttons: Button) = Row(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
        buttons.forEach { it.ToolBarButton() }
    }
}
