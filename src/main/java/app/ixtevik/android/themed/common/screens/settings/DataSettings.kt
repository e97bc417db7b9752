package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.RestartPlayerService
import app.ixtevik.android.themed.common.component.settings.SettingComponents

/** Storage: the sizes of the song cache and of the downloads (the player service reads them when it starts). */
fun DataSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(-1093512005, 3, paddingValues, composer, changed) {
    SettingComponents.Header("Cache")
    SettingComponents.IntEntry("Song cache (MB)", Preferences.profilePreferences.EXO_CACHE_SIZE, 0, 8192) { RestartPlayerService.setActive(true) }
    SettingComponents.IntEntry("Downloads (MB, 0 = no limit)", Preferences.profilePreferences.EXO_DOWNLOAD_SIZE, 0, 8192) { RestartPlayerService.setActive(true) }
}
