/*
 * Builds the quick picks section: an enum picker for how many songs are recommended, whose row
 * text comes from EntryText, then three toggles for what the page shows.
 */
package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.common.screens.settings.ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1 as Entries
import app.ixtevik.android.themed.common.screens.settings.QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2 as EntryText

/** What the quick picks page shows. */
fun QuickPicksSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(1150478211, 7, paddingValues, composer, changed) {
    SettingComponents.Header("Quick picks")
    SettingComponents.EnumEntry("Recommended songs", Preferences.RECOMMENDATIONS_NUMBER, Entries(12), Entries(11)) {
        // The current composer is cast to ComposerImpl; the cast throws if the composer is any
        // other implementation.
        EntryText.INSTANCE1(it, currentComposer as ComposerImpl, 0)
    }
    // The toggles write their preferences with no change callback given here.
    SettingComponents.BooleanEntry("Show charts", Preferences.SHOW_CHARTS)
    SettingComponents.BooleanEntry("Show moods and genres", Preferences.SHOW_MOODS_AND_GENRES)
    SettingComponents.BooleanEntry("Show new albums", Preferences.SHOW_NEW_ALBUMS)
}
