package app.ixtevik.android.service

import android.content.Context
import android.content.SharedPreferences

/**
 * Discord rich presence for playback. It keeps the app's plain preferences (the presence settings)
 * and private preferences (the account token) of the active profile.
 */
class Discord(
    val context: Context,
    val plainPrefs: SharedPreferences,
    val privatePrefs: SharedPreferences
)
