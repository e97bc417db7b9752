package it.eltavan.rimusic.ui.screens.player

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ixtevik.android.utils.ItemUtils

/**
 * Shared body of several composable lambdas of the lyrics screen, picked by [variant]:
 * spacers (0, 3), thumbnail placeholders (1, 2) and height modifiers (any other value),
 * all sized by [size] in dp.
 */
class LyricsLambda24(
    val variant: Int,
    val size: Float
) : @Composable (Any?) -> Any? {

    @Composable
    override fun invoke(receiver: Any?): Any? =
        when (variant) {
            0, 3 -> Spacer(Modifier.height(size.dp))
            1, 2 -> ItemUtils.ThumbnailPlaceholder(size.dp, null)
            else -> (receiver as Modifier).height(size.dp)
        }
}
