/*
 * Composable content chosen by id, all driven by one boolean preference: a lyrics error banner, a
 * switch showing the preference, or one of two search headers. The argument passed to invoke is
 * never read.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ixtevik.android.Preferences

import coil3.disk.UtilsLambda0

import it.eltavan.rimusic.Dependencies.typography
import it.eltavan.rimusic.ui.components.themed.HeaderWithIcon
import it.eltavan.rimusic.ui.components.themed.Switch
import it.eltavan.rimusic.ui.styling.PureBlackColorPalette
import it.eltavan.rimusic.utils.align
import it.eltavan.rimusic.utils.color
import it.eltavan.rimusic.utils.weight

import me.bradalia.ixtevik.nightly.R

class LyricsLambda4(
    val preference: Preferences.Boolean,
    val id: Int
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(scope: Any?) {
        when (id) {
            // Lyrics fetch error message
            0 -> {
                val message = stringResource(R.string.an_error_has_occurred_while_fetching_the_lyrics)
                val style = typography().xs
                    .align(TextAlign.Center)
                    .weight(FontWeight.Medium)
                    .color(PureBlackColorPalette.text)
                // When the preference is true the banner gets a black backdrop at 40% alpha; when
                // it is false the backdrop is transparent. The background is applied before
                // padding, so it also fills the 8 dp padding.
                val backgroundColor = if (!preference.value) Color.Transparent else Color.Black.copy(alpha = 0.4f)
                BasicText(
                    text = message,
                    modifier = Modifier.background(backgroundColor, RectangleShape).padding(8.dp).fillMaxWidth(),
                    style = style
                )
            }

            // The switch only displays the current value; no change handler is passed here.
            1 -> Switch(preference.value)

            2 -> {
                val title = stringResource(R.string.new_albums_of_your_artists)
                // The header is enabled only while the preference is false, the opposite condition
                // to the banner's dark backdrop.
                val enabled = !preference.value
                // remember keeps one UtilsLambda0 instance across recompositions, so the click
                // handler is not rebuilt on each pass.
                HeaderWithIcon(
                    title = title,
                    iconId = R.drawable.search,
                    enabled = enabled,
                    showIcon = true,
                    modifier = Modifier,
                    onClick = remember { UtilsLambda0(13) }
                )
            }

            else -> {
                // Same header as branch 2 with a different title; every id other than 0, 1 and 2
                // lands here.
                val title = stringResource(R.string.new_albums)
                val enabled = !preference.value
                HeaderWithIcon(
                    title = title,
                    iconId = R.drawable.search,
                    enabled = enabled,
                    showIcon = true,
                    modifier = Modifier,
                    onClick = remember { UtilsLambda0(13) }
                )
            }
        }
    }
}
