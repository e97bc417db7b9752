/*
 * Binds to the player service between onStart and onStop and holds the binder and the playing item
 * as Compose state. The connection seeds the item and adds a listener that tracks later
 * transitions; onStop reverses both steps before unbinding. startApp keeps an Appearance state,
 * restarts a disposable effect when the binder, artwork or state changes, and provides that state
 * to everything it draws. setDynamicPalette derives an accent from the artwork off the main thread
 * and writes it back into that state.
 */
package it.eltavan.rimusic

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.key
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.compose.rememberNavController
import app.ixtevik.android.Preferences
import app.ixtevik.android.service.NetworkService
import com.kieronquinn.monetcompat.core.MonetCompat
import it.eltavan.rimusic.enums.ColorPaletteMode
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.BottomSheetMenu
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.screens.player.MiniPlayer
import me.bradalia.updater.UpdateHandlerLambda
import it.eltavan.rimusic.ui.styling.Appearance
import it.eltavan.rimusic.ui.styling.LocalAppearance
import it.eltavan.rimusic.ui.styling.dynamicColorPaletteOf
import it.eltavan.rimusic.ui.styling.typographyOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The main activity. While started it stays bound to the player service and keeps its binder; its
 * content is the app's appearance around the app's navigation.
 */
class MainActivity : ComponentActivity() {
    /**
     * Compose state, so readers recompose when the service connects or disconnects. It is null
     * whenever the activity is unbound, and only serviceConnection writes it.
     */
    var binder by mutableStateOf<PlayerServiceModern.Binder?>(null)
        private set

    val monet: MonetCompat
        get() = MonetCompat.getInstance()

    /** Whether the current song's video, or its artwork full size, is shown over the app. */
    val showVideo = mutableStateOf(false)
    val showFullArtwork = mutableStateOf(false)

    // The playing item, so that the appearance follows its artwork.
    private var mediaItem by mutableStateOf<MediaItem?>(null)

    /**
     * Only media item transitions are handled. A null item clears mediaItem, and the artwork key
     * of startApp's effect becomes null as well.
     */
    private val playerListener = object : Player.Listener {
        override fun onMediaItemTransition(item: MediaItem?, reason: Int) {
            mediaItem = item
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type is ignored, so binder stays null and no listener is
            // attached.
            if (service !is PlayerServiceModern.Binder) return
            binder = service
            // Set before the listener is added, because the listener reports only later
            // transitions; without this, the song already playing at bind time would be missed.
            mediaItem = service.player.currentMediaItem
            service.player.addListener(playerListener)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The listener is removed through the old binder before that binder is cleared; when
            // nothing is bound, the chain does nothing.
            binder?.player?.removeListener(playerListener)
            binder = null
        }
    }

    /**
     * Injection runs before super.onCreate. It goes through a fresh retained component and an
     * activity component built with activity(this), and that build() fails without the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as MainApplication).singletonC.retainedComponentBuilder().build()
            .activityComponentBuilder().activity(this).build().injectMainActivity(this)
        super.onCreate(savedInstanceState)
        setContent { startApp() }
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later in
        // onServiceConnected, so binder stays null until that callback runs.
        bindService(Intent(this, PlayerServiceModern::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        // Android does not call onServiceDisconnected on unbindService, so it is called here to
        // drop the listener and the binder first.
        serviceConnection.onServiceDisconnected(null)
        unbindService(serviceConnection)
        super.onStop()
    }

    /** Light or dark system bar icons for a light or dark palette. */
    fun setSystemBarAppearance(isDark: Boolean) {
        MainActivityLambda4(3, window, window.decorView, isDark).invoke()
    }

    @Composable
    fun startApp() {
        // Masks the night bits of uiMode. For example, uiMode 0x21 masked with 0x30 gives 0x20,
        // which means night mode is on. Reading LocalConfiguration makes this recompose when the
        // configuration changes.
        val isSystemInDarkTheme =
            LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val scope = rememberCoroutineScope()
        @Suppress("UNCHECKED_CAST")
        val appearance = remember(isSystemInDarkTheme) {
            // Rebuilt only when the system dark mode flips. The untyped result is cast to the
            // Appearance state that the rest of startApp and MainActivityLambda10 write to.
            MainActivityLambda4(this, isSystemInDarkTheme, Preferences.CUSTOM_COLOR).invoke() as MutableState<Appearance>
        }
        // Restarted when the binder, the playing artwork URI or the appearance state changes. Its
        // arguments match those that MainActivityLambda10, the settings listener, takes.
        DisposableEffect(binder, mediaItem?.mediaMetadata?.artworkUri, appearance) {
            MainActivityLambda5(
                this@MainActivity, isSystemInDarkTheme, isSystemInDarkTheme, isSystemInDarkTheme, scope,
                Preferences.THEME_MODE, appearance, Preferences.CUSTOM_COLOR
            ).invoke(this)
        }
        // Reading appearance.value here makes this subtree recompose on every palette or
        // typography change.
        CompositionLocalProvider(LocalAppearance provides appearance.value) {
            val navController = rememberNavController()
            val miniPlayer = remember(navController) { ComposableLambdaImpl({ MiniPlayer(navController) }, true, 0) }
            MainActivityLambda14(navController, Preferences.HOME_SCREEN_TAB.value, miniPlayer, 16).invoke(currentComposer, 0)
            @Suppress("UNCHECKED_CAST")
            if (showFullArtwork.value) Box(Modifier.fillMaxSize().clickable(onClick = MainActivityLambda17(showFullArtwork as MutableState<Any?>, 0))) {
                MainActivityLambda11(0, this@MainActivity).invoke(this, currentComposer, 0)
            }
            MainActivityLambda14(0, 0, this@MainActivity, showVideo, showFullArtwork).invoke(currentComposer, 0)
            BottomSheetMenu(LocalMenuState.current)
            key(UpdateHandlerLambda::class) { UpdateHandlerLambda(0).invoke(currentComposer, 0) }
        }
    }

    companion object {
        /**
         * Paints the app with a palette drawn from the artwork at [url]: its average colour is the
         * accent, light or dark as [themeMode] says ([isSystemInDarkTheme] for System).
         */
        fun setDynamicPalette(
            scope: CoroutineScope,
            themeMode: Preferences.Enum<*>,
            isSystemInDarkTheme: Boolean,
            activity: MainActivity,
            state: MutableState<Appearance>,
            url: String
        ) {
            // MainActivityLambda10 passes an empty string when no artwork is known; in that case
            // the current palette stays.
            if (url.isEmpty()) return
            scope.launch {
                // Network and decoding run on the IO dispatcher. Any exception or a null result
                // ends the coroutine without touching the appearance. Asking for one band makes
                // the accent a single colour for the whole image.
                val accent = withContext(Dispatchers.IO) { runCatching { artworkColors(url, 1)?.let { Color(it[0]) } }.getOrNull() } ?: return@launch
                // For example, Dark gives true whatever the system says, while System and any
                // other value fall back to isSystemInDarkTheme.
                val isDark = when (themeMode.value) {
                    ColorPaletteMode.Light -> false
                    ColorPaletteMode.Dark -> true
                    else -> isSystemInDarkTheme
                }
                val palette = dynamicColorPaletteOf(accent, !isDark)
                activity.setSystemBarAppearance(palette.isDark)
                // copy keeps every other Appearance field. Typography is rebuilt because it
                // depends on the palette's text colour as well as the three font settings.
                state.value = state.value.copy(
                    colorPalette = palette,
                    typography = typographyOf(
                        palette.text, Preferences.USE_SYSTEM_FONT.value, Preferences.APPLY_FONT_PADDING.value, Preferences.FONT.value
                    )
                )
            }
        }

        /** The average colours (ARGB) of [bands] horizontal bands of the artwork at [url], top to bottom. */
        fun artworkColors(url: String, bands: Int): List<Int>? {
            // Blocks the calling thread. use closes the response even when reading the body
            // throws, and a null body returns null.
            val bytes = NetworkService.engine.newCall(Request.Builder().url(url).build()).execute().use { it.body?.bytes() }
                ?: return null
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
            // Scaling to one pixel a band averages each band.
            val scaled = Bitmap.createScaledBitmap(bitmap, 1, bands, true)
            // Example: bands 3 scales the image to a 1 by 3 bitmap and returns its pixels at y 0,
            // 1 and 2.
            return List(bands) { scaled.getPixel(0, it) }
        }
    }
}
