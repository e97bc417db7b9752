package me.bradalia.updater

import android.content.Context
import app.ixtevik.android.Preferences
import app.ixtevik.android.service.NetworkService
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber
import java.io.File

/** The latest release as the release feed describes it. */
@Serializable
data class Release(
    @SerialName("tag_name") val tagName: String,
    val body: String? = null,
    val assets: List<Asset> = emptyList()
) {
    @Serializable
    data class Asset(val name: String, @SerialName("browser_download_url") val downloadUrl: String)
}

/** The release feed; the system property `updater.url` points it elsewhere. */
val releaseUrl: String
    get() = System.getProperty("updater.url") ?: "https://api.github.com/repos/bradalia/ixtevik/releases/latest"

/** Where update downloads go until they are installed. */
val Context.updatesDir get() = File(cacheDir, "updates")

/**
 * With the setting on, asks the release feed for the latest release and raises [NewUpdatePrompt]
 * when it is newer than the installed version. A failed check only logs.
 */
suspend fun Context.checkForUpdate(preference: Preferences.Boolean) {
    if (!preference.value) return
    val release = runCatching { NetworkService.client.get(releaseUrl).body<Release>() }
        .onFailure { Timber.e(it, "Update check failed") }
        .getOrNull() ?: return
    val installed = packageManager.getPackageInfo(packageName, 0).versionName ?: return
    if (isNewer(release.tagName, installed)) NewUpdatePrompt.release = release
}

/** Removes what earlier update downloads left behind. */
fun Context.launchCleanup() {
    updatesDir.deleteRecursively()
}

/** Whether version [tag] ("v1.2.3") is after [installed] ("1.2"), part by part. */
fun isNewer(tag: String, installed: String): Boolean {
    fun parts(version: String) = version.trimStart('v', 'V').split('.', '-').map { it.toIntOrNull() ?: 0 }
    val new = parts(tag)
    val old = parts(installed)
    for (i in 0 until maxOf(new.size, old.size)) {
        val difference = new.getOrElse(i) { 0 } - old.getOrElse(i) { 0 }
        if (difference != 0) return difference > 0
    }
    return false
}
