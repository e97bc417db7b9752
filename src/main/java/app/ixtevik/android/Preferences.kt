package app.ixtevik.android

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import app.ixtevik.android.enums.PlatformIndicatorType
import app.ixtevik.constant.Language
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.enums.ColorPaletteMode
import it.eltavan.rimusic.enums.ColorPaletteName
import it.eltavan.rimusic.enums.ExoPlayerCacheLocation
import it.eltavan.rimusic.enums.HomeScreenTabs
import it.eltavan.rimusic.enums.MaxStatisticsItems
import it.eltavan.rimusic.enums.MaxTopPlaylistItems
import it.eltavan.rimusic.enums.NavigationBarPosition
import it.eltavan.rimusic.enums.NavigationBarType
import it.eltavan.rimusic.enums.NotificationButtons
import it.eltavan.rimusic.enums.PlayerPosition
import it.eltavan.rimusic.enums.PlaylistSortBy
import it.eltavan.rimusic.enums.RecommendationsNumber
import it.eltavan.rimusic.enums.SongSortBy
import it.eltavan.rimusic.enums.SortOrder
import it.eltavan.rimusic.enums.UiType
import it.eltavan.rimusic.enums.WallpaperType
import it.eltavan.rimusic.enums.FontType
import it.eltavan.rimusic.enums.ThumbnailRoundness
import it.eltavan.rimusic.utils.profileFile
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * The app's settings. Each entry is stored under its key in a SharedPreferences file of the active
 * profile (or in the "profiles" file all profiles share) and is Compose state: a composable that
 * reads [Entry.value] recomposes when the entry changes, whoever wrote the file.
 */
object Preferences {

    private val plainFile get() = Dependencies.appContext().profileFile("preferences")
    private val privateFile get() = Dependencies.appContext().profileFile("private_preferences")
    private val profilesFile get() = Dependencies.appContext().profileFile(null)

    sealed class Entry<T>(
        val key: kotlin.String,
        val defaultValue: T,
        private val file: () -> SharedPreferences
    ) : MutableState<T> {
        protected abstract fun SharedPreferences.read(): T
        protected abstract fun SharedPreferences.Editor.write(value: T)

        private class Binding<T>(val preferences: SharedPreferences, val state: MutableState<T>)

        @Volatile
        private var binding: Binding<T>? = null

        // The entry's state over the file in use; a new file (another profile, a new app) is read afresh.
        @Synchronized
        private fun binding(): Binding<T> {
            val preferences = file()
            binding?.takeIf { it.preferences === preferences }?.let { return it }
            val state = mutableStateOf(preferences.read())
            watch(preferences, key) { state.value = preferences.read() }
            return Binding(preferences, state).also { binding = it }
        }

        override var value: T
            get() = binding().state.value
            set(value) {
                val binding = binding()
                binding.preferences.edit().apply { write(value) }.apply()
                binding.state.value = value
            }

        override fun component1(): T = value
        override fun component2(): (T) -> Unit = { value = it }

        /** Forgets the stored value, so the entry reads its default again. */
        fun reset() {
            val binding = binding()
            binding.preferences.edit().remove(key).apply()
            binding.state.value = defaultValue
        }
    }

    class Boolean(key: kotlin.String, default: kotlin.Boolean, file: () -> SharedPreferences = { plainFile }) :
        Entry<kotlin.Boolean>(key, default, file) {
        override fun SharedPreferences.read() = getBoolean(key, defaultValue)
        override fun SharedPreferences.Editor.write(value: kotlin.Boolean) { putBoolean(key, value) }
    }

    class Int(key: kotlin.String, default: kotlin.Int, file: () -> SharedPreferences = { plainFile }) :
        Entry<kotlin.Int>(key, default, file) {
        override fun SharedPreferences.read() = getInt(key, defaultValue)
        override fun SharedPreferences.Editor.write(value: kotlin.Int) { putInt(key, value) }
    }

    class Float(key: kotlin.String, default: kotlin.Float, file: () -> SharedPreferences = { plainFile }) :
        Entry<kotlin.Float>(key, default, file) {
        override fun SharedPreferences.read() = getFloat(key, defaultValue)
        override fun SharedPreferences.Editor.write(value: kotlin.Float) { putFloat(key, value) }
    }

    class String(key: kotlin.String, default: kotlin.String, file: () -> SharedPreferences = { plainFile }) :
        Entry<kotlin.String>(key, default, file) {
        override fun SharedPreferences.read() = getString(key, null) ?: defaultValue
        override fun SharedPreferences.Editor.write(value: kotlin.String) { putString(key, value) }
    }

    class Color(key: kotlin.String, default: ComposeColor, file: () -> SharedPreferences = { plainFile }) :
        Entry<ComposeColor>(key, default, file) {
        override fun SharedPreferences.read() = ComposeColor(getInt(key, defaultValue.toArgb()))
        override fun SharedPreferences.Editor.write(value: ComposeColor) { putInt(key, value.toArgb()) }
    }

    /** Stored by entry name; a name the enum no longer has reads as the default. */
    class Enum<E : kotlin.Enum<E>>(key: kotlin.String, default: E, file: () -> SharedPreferences = { plainFile }) :
        Entry<E>(key, default, file) {
        override fun SharedPreferences.read(): E {
            val name = getString(key, null)
            return defaultValue.declaringJavaClass.enumConstants.firstOrNull { it.name == name } ?: defaultValue
        }
        override fun SharedPreferences.Editor.write(value: E) { putString(key, value.name) }
    }

    /** Settings of the whole device rather than of a profile, kept in the "profiles" file. */
    object profilePreferences {
        /** Song cache size in megabytes; 0 or less means no limit. */
        val EXO_CACHE_SIZE = Int("SongCacheSize", 1024) { profilesFile }
        /** Downloaded songs size in megabytes; 0 or less means no limit. */
        val EXO_DOWNLOAD_SIZE = Int("SongDownloadSize", 0) { profilesFile }
    }

    val COLOR_PALETTE = Enum("ColorPalette", ColorPaletteName.Default)
    val THEME_MODE = Enum("ThemeMode", ColorPaletteMode.System)
    /** The accent of [ColorPaletteName.CustomColor]. */
    val CUSTOM_COLOR = Color("CustomColor", ComposeColor(0xFF6650A4.toInt()))
    val THUMBNAIL_BORDER_RADIUS = Enum("ThumbnailBorderRadius", ThumbnailRoundness.Heavy)
    val USE_SYSTEM_FONT = Boolean("UseSystemFont", false)
    val APPLY_FONT_PADDING = Boolean("ApplyFontPadding", false)
    val FONT = Enum("Font", FontType.SansSerif)
    val CHECK_UPDATE = Boolean("CheckUpdate", true)
    /** Hides explicit songs where the app lists online songs. */
    val PARENTAL_CONTROL = Boolean("ParentalControl", false)
    /** Whether Discord shows the playing song; the account token is kept in the private file. */
    val DISCORD_PRESENCE = Boolean("DiscordPresence", false)
    val DISCORD_TOKEN = String("DiscordPersonalAccessToken", "") { privateFile }

    // Settings the settings screen offers and the screens read.
    val PLATFORM_INDICATOR_TYPE = Enum("PlatformIndicatorType", PlatformIndicatorType.ICON)
    val LANGUAGE = Enum("Language", Language.System)
    val NAVIGATION_BAR_POSITION = Enum("NavigationBarPosition", NavigationBarPosition.Bottom)
    val NAVIGATION_BAR_TYPE = Enum("NavigationBarType", NavigationBarType.IconAndText)
    val UI_TYPE = Enum("UiType", UiType.Modern)
    val HOME_SCREEN_TAB = Enum("HomeScreenTab", HomeScreenTabs.QuickPics)
    val PLAYER_POSITION = Enum("PlayerPosition", PlayerPosition.Bottom)
    val NOTIFICATION_BUTTON = Enum("NotificationButton", NotificationButtons.Favorites)
    val WALLPAPER_TYPE = Enum("WallpaperType", WallpaperType.HOMESCREEN)
    val EXO_CACHE_LOCATION = Enum("ExoCacheLocation", ExoPlayerCacheLocation.System)
    val MAX_STATISTICS_ITEMS = Enum("MaxStatisticsItems", MaxStatisticsItems.`10`)
    val MAX_TOP_PLAYLIST_ITEMS = Enum("MaxTopPlaylistItems", MaxTopPlaylistItems.`10`)
    /** The corner radius of covers in percent: 0 square, 50 round. */
    val THUMBNAIL_CORNER_RADIUS = Int("ThumbnailCornerRadius", 10)
    val RECOMMENDATIONS_NUMBER = Enum("RecommendationsNumber", RecommendationsNumber.`5`)
    val SHOW_CHARTS = Boolean("ShowCharts", true)
    val SHOW_MOODS_AND_GENRES = Boolean("ShowMoodsAndGenres", true)
    val SHOW_NEW_ALBUMS = Boolean("ShowNewAlbums", true)
    val CHARTS_COUNTRY = String("ChartsCountry", "US")
    val ENABLE_YOUTUBE_LOGIN = Boolean("YouTubeLogin", false)
    val ENABLE_YOUTUBE_SYNC = Boolean("YouTubeSync", false)
    val SONG_SORT_BY = Enum("SongSortBy", SongSortBy.DateAdded)
    val SONG_SORT_ORDER = Enum("SongSortOrder", SortOrder.Descending)
    val PLAYLIST_SORT_BY = Enum("PlaylistSortBy", PlaylistSortBy.DateAdded)
    val PLAYLIST_SORT_ORDER = Enum("PlaylistSortOrder", SortOrder.Descending)
    /** Whether the device's songs are shown by folder. */
    val SHOW_FOLDERS = Boolean("ShowFolders", true)

    // The signed-in account, kept apart in the private file.
    val YOUTUBE_VISITOR_DATA = String("YouTubeVisitorData", "") { privateFile }
    val YOUTUBE_SYNC_ID = String("YouTubeSyncId", "") { privateFile }
    val YOUTUBE_COOKIES = String("YouTubeCookies", "") { privateFile }
    val YOUTUBE_ACCOUNT_NAME = String("YouTubeAccountName", "") { privateFile }
    val YOUTUBE_ACCOUNT_EMAIL = String("YouTubeAccountEmail", "") { privateFile }
    val YOUTUBE_SELF_CHANNEL_HANDLE = String("YouTubeSelfChannelHandle", "") { privateFile }

    // SharedPreferences keeps its listeners weakly, so they are held here.
    private val watchers = HashMap<SharedPreferences, HashMap<kotlin.String, MutableList<() -> Unit>>>()
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        val byKey = watchers[preferences] ?: return@OnSharedPreferenceChangeListener
        // A null key means the whole file was cleared.
        (if (key == null) byKey.values.flatten() else byKey[key].orEmpty()).forEach { it() }
    }

    @Synchronized
    private fun watch(preferences: SharedPreferences, key: kotlin.String, onChange: () -> Unit) {
        watchers.getOrPut(preferences) {
            preferences.registerOnSharedPreferenceChangeListener(listener)
            HashMap()
        }.getOrPut(key) { mutableListOf() } += onChange
    }
}
