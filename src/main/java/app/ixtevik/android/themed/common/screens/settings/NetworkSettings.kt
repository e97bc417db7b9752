/*
 * Builds the network section: a no-internet line while offline, a picker for the service's
 * language, and the account sync toggle.
 */
package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.constant.Language
import it.eltavan.rimusic.utils.isNetworkConnected
import me.bradalia.internal.InnertubeImpl
import me.bradalia.ixtevik.nightly.R
import app.ixtevik.android.themed.common.screens.settings.ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1 as Entries

/** The connection, the language the service answers in, and whether library changes go to the account too. */
fun NetworkSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(-2052315467, 5, paddingValues, composer, changed) {
    SettingComponents.Header("Network")
    // The check is a plain call, not state, so the line appears or goes away only when the section
    // composes again.
    if (!isNetworkConnected(LocalContext.current)) SettingComponents.Text(stringResource(R.string.no_internet), {})
    // Picking a language also sets InnertubeImpl.language at once; the picked value is cast to
    // Language.
    SettingComponents.EnumEntry("Language of the service", Preferences.LANGUAGE, Entries(8), { InnertubeImpl.language = it as Language })
    SettingComponents.BooleanEntry("Sync with the account", Preferences.ENABLE_YOUTUBE_SYNC, "Needs login")
}
