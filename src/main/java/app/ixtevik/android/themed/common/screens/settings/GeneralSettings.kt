/*
 * Builds the general section: an update check toggle, the player service restart control given the
 * activity's binder, and a Discord block. The Discord token is edited in a dialog that is shown
 * only while a remembered flag is true.
 */
package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import it.eltavan.rimusic.MainActivityLambda17
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.RestartPlayerService
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import me.bradalia.component.dialog.TextInputDialog

/** Updates, the player service, and Discord presence with its account token. */
fun GeneralSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(-1203497779, 4, paddingValues, composer, changed) {
    SettingComponents.Header("General")
    SettingComponents.BooleanEntry("Check for updates", Preferences.CHECK_UPDATE)
    // currentBinder gives null when the context is not a MainActivity or when that activity holds
    // no binder.
    RestartPlayerService.Render(currentBinder())
    SettingComponents.Header("Discord")
    SettingComponents.BooleanEntry("Discord presence", Preferences.DISCORD_PRESENCE, "Shows the playing song")
    val editingToken = remember { mutableStateOf<Any?>(false) }
    // The subtitle tells only whether a token is stored, never the token itself.
    SettingComponents.Text("Discord token", MainActivityLambda17(editingToken, 4), if (Preferences.DISCORD_TOKEN.value.isEmpty()) "Not set" else "Set")
    if (editingToken.value == true) remember { TextInputDialog("Discord token", Preferences.DISCORD_TOKEN.value, onDismiss = MainActivityLambda17(editingToken, 13)) { Preferences.DISCORD_TOKEN.value = it } }.Render()
}
