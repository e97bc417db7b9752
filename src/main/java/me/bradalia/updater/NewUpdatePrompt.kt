/*
 * Shows a release dialog whenever release holds a value and hides it once release is null again.
 * checkForUpdate sets it, and any button or dismissal clears it.
 */
package me.bradalia.updater

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Announces a newer release with its notes; the user may download it or leave it. */
object NewUpdatePrompt {
    var release by mutableStateOf<Release?>(null)

    @Composable
    fun Render() {
        // A local copy, since the Download click clears the field before it hands this release to
        // DownloadAndInstallDialog.
        val release = release ?: return
        AlertDialog(
            onDismissRequest = { this.release = null },
            confirmButton = {
                TextButton(onClick = {
                    this.release = null
                    DownloadAndInstallDialog.release = release
                }) { Text("Download") }
            },
            dismissButton = { TextButton(onClick = { this.release = null }) { Text("Later") } },
            title = { Text("New version ${release.tagName}") },
            text = { Text(release.body.orEmpty()) }
        )
    }
}
