package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.RestartPlayerService
import app.ixtevik.android.themed.common.component.settings.SettingComponents

/** Updates and the player service. */
fun GeneralSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(-1203497779, 4, paddingValues, composer, changed) {
    SettingComponents.Header("General")
    SettingComponents.BooleanEntry("Check for updates", Preferences.CHECK_UPDATE)
    RestartPlayerService.Render(currentBinder())
}
