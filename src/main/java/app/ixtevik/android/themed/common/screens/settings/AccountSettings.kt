package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.room.TransactorLambda
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.utils.innertube.InnertubeUtils

/** The account of the streaming service: signing in, and who is signed in. Turning login off forgets the account (TransactorLambda 28). */
fun AccountSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(1709286327, 1, paddingValues, composer, changed) {
    SettingComponents.Header("Account")
    SettingComponents.BooleanEntry("Enable login", Preferences.ENABLE_YOUTUBE_LOGIN, onChange = TransactorLambda(28))
    if (Preferences.ENABLE_YOUTUBE_LOGIN.value && InnertubeUtils.isLoggedIn()) {
        SettingComponents.Text(Preferences.YOUTUBE_ACCOUNT_NAME.value, {}, Preferences.YOUTUBE_ACCOUNT_EMAIL.value)
    }
}
