package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.RestartPlayerService
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import me.bradalia.component.dialog.TextInputDialog

/** Updates, the player service, and Discord presence with its account token. */
fun GeneralSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(-1203497779, 4, paddingValues, composer, changed) {
    SettingComponents.Header("General")
    SettingComponents.BooleanEntry("Check for updates", Preferences.CHECK_UPDATE)
    RestartPlayerService.Render(currentBinder())
    SettingComponents.Header("Discord")
    SettingComponents.BooleanEntry("Discord presence", Preferences.DISCORD_PRESENCE, "Shows the playing song")
    var editingToken by remember { mutableStateOf(false) }
    SettingComponents.Text("Discord token", { editingToken = true }, if (Preferences.DISCORD_TOKEN.value.isEmpty()) "Not set" else "Set")
    if (editingToken) remember { TextInputDialog("Discord token", Preferences.DISCORD_TOKEN.value, onDismiss = { editingToken = false }) { Preferences.DISCORD_TOKEN.value = it } }.Render()
}
