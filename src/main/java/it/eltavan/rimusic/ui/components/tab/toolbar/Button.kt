package it.eltavan.rimusic.ui.components.tab.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.ui.components.navigation.header.TabToolBar
import it.eltavan.rimusic.ui.components.themed.MenuEntry

/** A button of a screen's toolbar. */
interface Button {
    @Composable
    fun ToolBarButton()
}

/** A toolbar button with an icon and a title, which can also stand as a row of the toolbar's overflow menu. */
interface MenuIcon : Button {
    val iconId: Int
    val menuIconTitle: String

    fun onShortClick()

    @Composable
    override fun ToolBarButton() = Icon(painterResource(iconId), menuIconTitle,
        Modifier.size(TabToolBar.TOOLBAR_ICON_SIZE).clickable(onClick = ::onShortClick), Dependencies.colorPalette().text)

    fun ListMenuItem(composer: Composer) = MenuEntry(iconId, menuIconTitle, ::onShortClick, null, null, true, null, composer, 0, 0)
}

/** A toolbar action: [onClick] under the icon [iconId] titled [menuIconTitle]. */
class ActionButton(override val iconId: Int, override val menuIconTitle: String, private val onClick: () -> Unit) : MenuIcon {
    override fun onShortClick() = onClick()
}
