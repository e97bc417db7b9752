/*
 * Hosts the updater UI in composition: both dialogs render on every pass, the update check reruns
 * whenever the CHECK_UPDATE value changes, and cleanup launches once.
 */
package me.bradalia.updater

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.util.UnstableApi

import app.ixtevik.android.Preferences

@UnstableApi
@Composable
fun UpdateHandler() {
    // The context is captured during composition because both effects need it.
    val context = LocalContext.current

    DownloadAndInstallDialog.Render()
    NewUpdatePrompt.Render()

    // Re-runs whenever the update check setting changes
    Preferences.CHECK_UPDATE.also { preference ->
        LaunchedEffect(preference.value) {
            context.checkForUpdate(preference)
        }
    }

    // Runs once when first composed
    LaunchedEffect(Unit) { context.launchCleanup() }
}
