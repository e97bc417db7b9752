/*
 * Lists the settings profiles stored in one shared-preferences file, marks the active one and lets
 * the user switch profiles or add new ones. The list and the active name are read once into
 * remembered state. Each change is then written back with apply() and mirrored in that state, so
 * the screen updates without reading the file again.
 */
@file:Suppress("UNCHECKED_CAST")

package it.eltavan.rimusic.ui.screens.profiles

import android.content.Context
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.history.HistoryScreenLambda1

/**
 * The settings profiles, kept in the "profiles" file: "default" and the names under "Profiles".
 * Picking one makes it "ActiveProfile"; the app reads its settings from that profile's files once
 * it starts again. The name typed in the field adds a profile.
 */
fun ProfileScreen(navController: NavHostController, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    // Opens the restart group that endRestartGroup closes at the end; the two calls must stay
    // paired.
    composer.startRestartGroup(1478316585)
    Screen("Profiles", content) {
        val file = LocalContext.current.getSharedPreferences("profiles", Context.MODE_PRIVATE)
        // "default" is always first and is never stored; the saved names follow it sorted, so a
        // stored set {b, a} gives [default, a, b].
        var profiles by remember { mutableStateOf(listOf("default") + file.getStringSet("Profiles", emptySet())!!.sorted()) }
        var active by remember { mutableStateOf(file.getString("ActiveProfile", "default")!!) }
        var name by remember { mutableStateOf("") }
        profiles.forEach { profile ->
            SettingComponents.Text(profile, {
                file.edit().putString("ActiveProfile", profile).apply()
                active = profile
            }, if (profile == active) "Active: restart the app to use it" else null)
        }
        BasicTextField(name, { name = it })
        SettingComponents.Text("Add profile", {
            // Blank names and names already listed, "default" included, are ignored; the check
            // uses the text exactly as typed, without trimming.
            if (name.isNotBlank() && name !in profiles) {
                profiles = profiles + name
                // drop(1) removes "default", so only added names are stored; a new name sits at
                // the end of the list until the next start sorts it.
                file.edit().putStringSet("Profiles", profiles.drop(1).toSet()).apply()
                name = ""
            }
        })
        if (profiles.size == 1) BasicText("Only the default profile so far")
    }
    composer.endRestartGroup()?.updateScope(HistoryScreenLambda1(navController, content, changed, 3) as (Composer, Int) -> Unit)
}
