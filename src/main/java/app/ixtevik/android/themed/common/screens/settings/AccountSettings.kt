package app.ixtevik.android.themed.common.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.room.TransactorLambda
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.utils.innertube.InnertubeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.bradalia.internal.InnertubeImpl
import me.bradalia.utils.Toaster
import stubs.innertube.SignInPage

/** The account of the streaming service: signing in, and who is signed in. Turning login off forgets the account (TransactorLambda 28). */
fun AccountSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(1709286327, 1, paddingValues, composer, changed) {
    SettingComponents.Header("Account")
    SettingComponents.BooleanEntry("Enable login", Preferences.ENABLE_YOUTUBE_LOGIN, onChange = TransactorLambda(28))
    if (Preferences.ENABLE_YOUTUBE_LOGIN.value && InnertubeUtils.isLoggedIn()) {
        SettingComponents.Text(Preferences.YOUTUBE_ACCOUNT_NAME.value, {}, Preferences.YOUTUBE_ACCOUNT_EMAIL.value)
    } else if (Preferences.ENABLE_YOUTUBE_LOGIN.value) SettingComponents.Text("Sign in", { CoroutineScope(Dispatchers.IO).launch { signIn() } })
}

/** Keeps the cookies of the service's sign-in page, then the account menu's name, email and handle. */
private suspend fun signIn() = runCatching {
    val cookies = SignInPage.cookies()
    val account = InnertubeImpl.accountInfo().getOrThrow()
    Preferences.YOUTUBE_ACCOUNT_NAME.value = account?.name.orEmpty()
    Preferences.YOUTUBE_ACCOUNT_EMAIL.value = account?.email.orEmpty()
    Preferences.YOUTUBE_SELF_CHANNEL_HANDLE.value = account?.channelHandle.orEmpty()
    Preferences.YOUTUBE_COOKIES.value = cookies
}.onFailure { Toaster.noInternet() }
