/*
 * Device helpers: a shared in-app volume value, a network check, device media volume and clipboard
 * copy, each taking its system service from the given context.
 */
package it.eltavan.rimusic.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlin.math.roundToInt

/** The in-app player volume, 0..1, as last set by the user. */
var GlobalVolume: Float = 1f

fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    // No active network, or no capabilities for it, counts as offline; only the internet
    // capability is checked.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** Sets the device's media volume to [volume] (0..1) of its range. */
fun Context.setDeviceVolume(volume: Float) {
    val audioManager = getSystemService(AudioManager::class.java) ?: return
    val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // The fraction is clamped, scaled to the stream's steps and rounded: 0.5 of 15 steps gives
    // 7.5, set as 8.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (max * volume.coerceIn(0f, 1f)).roundToInt(), 0)
}

fun textCopyToClipboard(context: Context, text: String) {
    context.getSystemService(ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(null, text))
}
