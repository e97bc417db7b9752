/*
 * Builds the user interface section, with class id 0: enum pickers for layout, navigation, player
 * position, list sizes, notification button, cache location and wallpaper, then a fonts block and
 * a cover corner radius entry followed by its preview. Most pickers take two Entries closures with
 * consecutive numbers, the higher one first.
 */
package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.runtime.currentComposer
import it.eltavan.rimusic.MainActivityLambda11
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.room.TransactorLambda
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import it.eltavan.rimusic.Dependencies
import app.ixtevik.android.themed.common.screens.settings.ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1 as Entries

/** How the app looks and behaves: navigation, lists, fonts, covers, notification and wallpaper. */
fun UiSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(-1356021549, 0, paddingValues, composer, changed) {
    SettingComponents.Header("User interface")
    // The interface picker, like the platform indicator picker, gets a single Entries closure.
    SettingComponents.EnumEntry("Interface", Preferences.UI_TYPE, Entries(20))
    SettingComponents.EnumEntry("Navigation bar position", Preferences.NAVIGATION_BAR_POSITION, Entries(19), Entries(18))
    SettingComponents.EnumEntry("Navigation bar type", Preferences.NAVIGATION_BAR_TYPE, Entries(10), Entries(9))
    SettingComponents.EnumEntry("Default page", Preferences.HOME_SCREEN_TAB, Entries(24), Entries(23))
    SettingComponents.EnumEntry("Player position", Preferences.PLAYER_POSITION, Entries(14), Entries(13))
    SettingComponents.EnumEntry("Platform indicator", Preferences.PLATFORM_INDICATOR_TYPE, Entries(17))
    SettingComponents.EnumEntry("Statistics items", Preferences.MAX_STATISTICS_ITEMS, Entries(16), Entries(15))
    SettingComponents.EnumEntry("Top playlist items", Preferences.MAX_TOP_PLAYLIST_ITEMS, Entries(22), Entries(21))
    SettingComponents.EnumEntry("Notification button", Preferences.NOTIFICATION_BUTTON, Entries(2), Entries(1))
    SettingComponents.EnumEntry("Cache location", Preferences.EXO_CACHE_LOCATION, Entries(7), Entries(6))
    // The wallpaper picker's second closure is TransactorLambda 29 rather than an Entries closure.
    SettingComponents.EnumEntry("Wallpaper", Preferences.WALLPAPER_TYPE, Entries(3), TransactorLambda(29))
    SettingComponents.Header("Fonts")
    SettingComponents.EnumEntry("Font", Preferences.FONT, Entries(26), Entries(25))
    SettingComponents.BooleanEntry("Use the system font", Preferences.USE_SYSTEM_FONT)
    SettingComponents.BooleanEntry("Apply font padding", Preferences.APPLY_FONT_PADDING)
    // Passes 0 and 50 as the entry's bounds. The preview just below reads this same preference, so
    // it follows each change.
    SettingComponents.IntEntry("Cover corners", Preferences.THUMBNAIL_CORNER_RADIUS, 0, 50)
    // The corners' preview: UiSettingsLambda14 turns the radius into a shape.
    MainActivityLambda11(10, Preferences.THUMBNAIL_CORNER_RADIUS).invoke(null, currentComposer, 0)
}
