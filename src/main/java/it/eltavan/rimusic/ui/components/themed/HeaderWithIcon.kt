/*
 * Draws a header row with a title and an optional clickable icon. The second overload takes the
 * same values in another order, ignores its composer and changed arguments, and forwards to the
 * first.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.eltavan.rimusic.Dependencies

/** A screen's header: [title] and, when [showIcon], the icon [iconId] that runs [onClick] while [enabled]. */
@Composable
fun HeaderWithIcon(title: String, iconId: Int, enabled: Boolean, showIcon: Boolean, modifier: Modifier, onClick: () -> Unit) =
    Row(modifier.padding(horizontal = 12.dp, vertical = 16.dp)) {
        BasicText(title, Modifier.padding(end = 12.dp), Dependencies.typography().xs)
        // With showIcon false no icon is drawn and onClick can never run; with enabled false the
        // icon shows but ignores clicks. The title doubles as the icon's content description.
        if (showIcon) Icon(painterResource(iconId), title, Modifier.size(24.dp).clickable(enabled, onClick = onClick), Dependencies.colorPalette().text)
    }

/** The compiled form the app's header lambdas call. */
fun HeaderWithIcon(iconId: Int, changed: Int, composer: Composer, modifier: Modifier, title: String, onClick: () -> Unit,
                   enabled: Boolean, showIcon: Boolean) = HeaderWithIcon(title, iconId, enabled, showIcon, modifier, onClick)
