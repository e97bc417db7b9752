/*
 * Lays out the appearance section through section, passing 2 as its class id. It holds three enum
 * pickers for the app's palette, theme mode and cover roundness, then the player appearance
 * section.
 */
package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.common.screens.settings.player.playerAppearanceSection
import it.eltavan.rimusic.enums.ColorPaletteMode
import it.eltavan.rimusic.enums.ColorPaletteName
import it.eltavan.rimusic.enums.ThumbnailRoundness

/** Colours, theme and covers of the app, then the player's look. */
fun AppearanceSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(-1884543397, 2, paddingValues, composer, changed) {
    SettingComponents.Header("Colors")
    // Each picker gets its choices from a lambda that returns every entry of its enum, in
    // declaration order.
    SettingComponents.EnumEntry("Theme", Preferences.COLOR_PALETTE, { ColorPaletteName.entries.toTypedArray() })
    SettingComponents.EnumEntry("Theme mode", Preferences.THEME_MODE, { ColorPaletteMode.entries.toTypedArray() })
    SettingComponents.EnumEntry("Thumbnail roundness", Preferences.THUMBNAIL_BORDER_RADIUS, { ThumbnailRoundness.entries.toTypedArray() })
    playerAppearanceSection()
}
