package it.eltavan.rimusic.utils

import android.content.Context
import android.content.SharedPreferences

/** The active profile's settings file, the one [app.ixtevik.android.Preferences] entries live in. */
val Context.preferences: SharedPreferences
    get() = profileFile("preferences")

/**
 * The file [name] of the profile named by "ActiveProfile" in the "profiles" file: "default" opens
 * [name] itself, a profile "work" opens "[name]_work". A null [name] opens "profiles".
 */
internal fun Context.profileFile(name: String?): SharedPreferences {
    val profiles = getSharedPreferences("profiles", Context.MODE_PRIVATE)
    if (name == null) return profiles
    val profile = profiles.getString("ActiveProfile", "default")
    return getSharedPreferences(if (profile == "default") name else "${name}_$profile", Context.MODE_PRIVATE)
}
