/*
 * Checks the wiring of the application under Robolectric, with MainApplication from the manifest.
 * It covers the singleton component's providers, where the song cache goes, which preference files
 * follow the active profile, the service binder, and the player data source that streams by song
 * id. The tests that touch preferences or the cache location set them before first reading the
 * providers they affect.
 */
package it.eltavan.rimusic

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.cache.Cache
import app.ixtevik.android.Preferences
import app.ixtevik.android.service.player.CustomExoPlayer
import it.eltavan.rimusic.enums.ExoPlayerCacheLocation
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import java.io.File
import me.bradalia.impl.DownloadHelperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.innertube.InnertubeServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each use reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun applicationFromManifestBuildsEveryBinding() {
        // Dependencies points at the same application instance.
        assertSame(app, Dependencies.application)
        val c = app.singletonC
        // Each of the three preference providers yields a SharedPreferences.
        listOf(c.provideProfilePreferencesProvider, c.providePlainPreferencesProvider, c.providesPrivatePreferencesProvider)
            .forEach { assertTrue(it.get() is SharedPreferences) }
        listOf(c.providesDownloadCacheProvider, c.providesCacheProvider).forEach { assertTrue(it.get() is Cache) }
        listOf(c.providesOkHttpDataSourceFactoryProvider, c.providesDownloadDataSourceProvider, c.providesPlayerDataSourceProvider)
            .forEach { assertTrue(it.get() is DataSource.Factory) }
        assertTrue(c.providesDownloadHelperProvider.get() is DownloadHelperImpl)
        val player = c.providesExoPlayerProvider.get() as CustomExoPlayer
        // Releases the player that the provider built for this check.
        player.release()
    }

    @Test
    fun theSongCacheIsMadeWhereTheCacheLocationSays() {
        // Set before the cache provider is first read, so the cache opens in the private location.
        Preferences.EXO_CACHE_LOCATION.value = ExoPlayerCacheLocation.Private
        // The cache makes its folder on its own thread; a call on it waits for that.
        (app.singletonC.providesCacheProvider.get() as Cache).cacheSpace
        // The Private location puts the cache under filesDir, and nothing under cacheDir.
        assertTrue(File(app.filesDir, "exo_cache").isDirectory)
        assertFalse(File(app.cacheDir, "exo_cache").exists())
        Preferences.EXO_CACHE_LOCATION.reset()
    }

    @Test
    fun preferenceFilesFollowTheActiveProfile() {
        // Makes "work" the active profile, so the profile's files carry the "_work" suffix.
        app.getSharedPreferences("profiles", Context.MODE_PRIVATE).edit().putString("ActiveProfile", "work").commit()
        val work = app.getSharedPreferences("preferences_work", Context.MODE_PRIVATE)
        work.edit().putString("EnablePiped", "x").putString("kept", "y").commit()
        val c = app.singletonC
        // Android hands back one SharedPreferences object per file name, so assertSame shows which
        // file the provider opened.
        assertSame(work, c.providePlainPreferencesProvider.get())
        assertSame(app.getSharedPreferences("private_preferences_work", Context.MODE_PRIVATE), c.providesPrivatePreferencesProvider.get())
        // Building the preferences drops the EnablePiped key and leaves other keys as they are.
        assertFalse(work.contains("EnablePiped"))
        assertEquals("y", work.getString("kept", null))
    }

    @Test
    fun serviceBindsWithTheSingletonPlayer() {
        val service = Robolectric.buildService(PlayerServiceModern::class.java).create().get()
        // onBind returns the service's own Binder, which exposes the service and the player.
        val binder = service.onBind(Intent()) as PlayerServiceModern.Binder
        assertSame(service, binder.service)
        // The binder's player is the singleton player, not a player of the service's own.
        assertSame(app.singletonC.providesExoPlayerProvider.get(), binder.player)
        binder.player.release()
    }

    @Test
    fun playerSourceStreamsASongByIdIntoThePlaybackCache() {
        // Touches the local Innertube server before any request, as albumItems and
        // startMainActivity do.
        InnertubeServer.local
        val c = app.singletonC
        val source = (c.providesPlayerDataSourceProvider.get() as DataSource.Factory).createDataSource()
        // The URI and the cache key are both just the song id.
        source.open(DataSpec.Builder().setUri(Uri.parse("nvLmSong001")).setKey("nvLmSong001").build())
        val bytes = DataSourceUtil.readToEnd(source)
        source.close()
        // "RIFF" opens a WAV stream, so real audio bytes came through.
        assertEquals("RIFF", String(bytes, 0, 4))
        // Every byte read is in the playback cache under the song id key.
        assertTrue((c.providesCacheProvider.get() as Cache).isCached("nvLmSong001", 0, bytes.size.toLong()))
    }
}
