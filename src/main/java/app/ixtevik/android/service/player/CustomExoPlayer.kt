package app.ixtevik.android.service.player

import android.content.Context
import android.content.SharedPreferences
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.ixtevik.android.service.Discord
import it.eltavan.rimusic.ui.screens.player.PlayerPreferences

/**
 * The app's player: a media3 ExoPlayer whose media sources read through the given data source
 * chain (downloads, then the playback cache, then the network).
 */
class CustomExoPlayer(
    val baseCacheDataSourceFactory: DataSource.Factory,
    val sharedPreferences: SharedPreferences,
    val context: Context,
    val discord: Discord
) : ExoPlayer by ExoPlayer.Builder(context)
    .setMediaSourceFactory(DefaultMediaSourceFactory(baseCacheDataSourceFactory))
    .build() {
    init {
        addListener(discord)
        // The volume last set on the player's slider (LatchAwaitCallback 14)
        volume = PlayerPreferences.VOLUME.value
    }
}
