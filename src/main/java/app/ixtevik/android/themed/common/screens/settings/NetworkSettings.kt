package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import it.eltavan.rimusic.utils.isNetworkConnected
import me.bradalia.ixtevik.nightly.R

/** The connection, and whether library changes are sent to the signed-in account. */
fun NetworkSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(-2052315467, 5, paddingValues, composer, changed) {
    SettingComponents.Header("Network")
    if (!isNetworkConnected(LocalContext.current)) SettingComponents.Text(stringResource(R.string.no_internet), {})
    SettingComponents.BooleanEntry("Sync with the account", Preferences.ENABLE_YOUTUBE_SYNC, "Needs login")
}
