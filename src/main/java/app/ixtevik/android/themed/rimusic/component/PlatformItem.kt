/*
 * Base for item rows that can mark online entries, choosing the mark from the platform indicator
 * preference.
 */
package app.ixtevik.android.themed.rimusic.component

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ixtevik.android.Preferences
import app.ixtevik.android.enums.PlatformIndicatorType
import me.bradalia.ixtevik.nightly.R

/** An item row that marks items of the streaming service the way the user chose in the settings. */
abstract class PlatformItem : MultiplatformItem {
    /**
     * Read afresh on each call, so a changed setting shows the next time a badge is composed.
     */
    override fun getPlatformIndicatorType(): PlatformIndicatorType = Preferences.PLATFORM_INDICATOR_TYPE.value

    /**
     * ICON draws a 12dp globe icon, TEXT draws the word Online, and DISABLED draws nothing.
     */
    @Composable
    fun PlatformBadge() = when (platformIndicatorType) {
        PlatformIndicatorType.ICON -> Icon(painterResource(R.drawable.globe), "Online", Modifier.size(12.dp))
        PlatformIndicatorType.TEXT -> BasicText("Online")
        PlatformIndicatorType.DISABLED -> Unit
    }
}
