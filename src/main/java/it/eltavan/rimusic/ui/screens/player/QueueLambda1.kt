/*
 * Fills lazy lists: one class holds four different sets of captured values, and classId, fixed by
 * whichever constructor ran, decides how the shared fields are read back. Each constructor stores
 * its arguments in the same untyped slots under a different meaning, so invoke must cast every
 * slot to the type its matching constructor put there. invoke receives a LazyListIntervalContent
 * and registers items on it. Branch 0 adds queue windows plus an optional loading row, branch 1
 * adds an optional leading row plus songs, branch 2 adds folder rows plus songs, and the else
 * branch adds a search header plus songs. Lists and flags are read from their states when invoke
 * runs, so each call sees the current values.
 */
package it.eltavan.rimusic.ui.screens.player

import android.content.Context

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.RippleNodeFactory
import androidx.compose.runtime.LatchAwaitCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController

import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.component.Search
import app.ixtevik.android.themed.rimusic.component.playlist.PositionLock
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import app.ixtevik.android.themed.rimusic.component.tab.Sort
import app.ixtevik.android.themed.rimusic.component.tab.SortGridMenuLambdaInlinedItemsDefaultClosure0x0x5
import app.ixtevik.android.themed.rimusic.screen.home.HomeSongsKt
import app.ixtevik.android.utils.ItemUtilsLazyRowItemTNCM5MLambdaInlinedItemsDefaultClosure9x0x2

import io.ktor.client.HttpClientLambda1
import io.ktor.http.cio.HttpParserLambda0

import it.eltavan.compose.reordering.ReorderingState
import it.eltavan.rimusic.MainActivityLambda23
import it.eltavan.rimusic.enums.BuiltInPlaylist
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.screens.home.HomeAlbumHomeAlbumsLambdaInlinedItemsDefaultClosure34x0x0x3x0x10
import it.eltavan.rimusic.ui.screens.podcast.PodcastPodcastLambdaInlinedItemsIndexedDefaultClosure25x0x5x3
import it.eltavan.rimusic.ui.screens.search.LocalSongSearchLocalSongSearchClosure1x2x1x2

import kotlin.coroutines.CombinedContextLambda0

import me.bradalia.component.menu.song.SongItemMenuGridItems

class QueueLambda1 : (Any?) -> Any? {
    /**
     * Only the constructors set this, to 0, 1, 2 or 3, and invoke's else branch is the one reached
     * for 3.
     */
    val classId: Int
    /**
     * This and the next five fields are untyped slots whose content depends on classId. For
     * example, data is a ReorderingState for 0, a List for 1 and 2, and a TextFieldValue for 3, so
     * a cast in invoke throws if the constructor and branch disagree.
     */
    val extraState: Any?
    val data: Any?
    val option: Any?
    val action: Any?
    val decoration: Any?
    val selectorOrState: Any?
    val context: Context
    /**
     * These typed fields are filled by every constructor and passed unchanged to the item content
     * of each branch.
     */
    val binder: PlayerServiceModern.Binder
    val hapticFeedback: HapticFeedback
    val values: SongItem.Values
    val searchOrMenu: Any?
    val navController: NavHostController
    /**
     * For 0 this holds the window list, for 1 a Boolean and for 2 a Map of paths; for 3 it is
     * handed to the song items and is not read here.
     */
    val sourceState: MutableState<*>

    /**
     * Sets classId 3, the search layout: the requester goes to extraState, the menu to
     * searchOrMenu, the songs state to selectorOrState (read back as State) and state2 to
     * sourceState.
     */
    constructor(
        requester: FocusRequester,
        value: TextFieldValue,
        onValueChange: Function1<*, *>,
        impl: ComposableLambdaImpl,
        preference: Preferences.Enum<*>,
        state: MutableState<*>,
        context: Context,
        binder: PlayerServiceModern.Binder,
        hapticFeedback: HapticFeedback,
        values: SongItem.Values,
        menuState: MenuState,
        navController: NavHostController,
        state2: MutableState<*>
    ) {
        classId = 3
        extraState = requester
        data = value
        option = onValueChange
        action = impl
        decoration = preference
        selectorOrState = state
        this.context = context
        this.binder = binder
        this.hapticFeedback = hapticFeedback
        this.values = values
        searchOrMenu = menuState
        this.navController = navController
        sourceState = state2
    }

    /**
     * Sets classId 0, the queue layout: the windows state becomes sourceState, the ExoPlayer goes
     * to action and the ripple factory to decoration.
     */
    constructor(
        binder: PlayerServiceModern.Binder,
        state: MutableState<*>,
        reorderingState: ReorderingState,
        lock: PositionLock,
        context: Context,
        player: ExoPlayer,
        factory: RippleNodeFactory,
        hapticFeedback: HapticFeedback,
        values: SongItem.Values,
        selector: ItemSelector,
        navController: NavHostController,
        search: Search,
        state2: MutableState<*>
    ) {
        classId = 0
        this.binder = binder
        sourceState = state
        data = reorderingState
        option = lock
        this.context = context
        action = player
        decoration = factory
        this.hapticFeedback = hapticFeedback
        this.values = values
        selectorOrState = selector
        this.navController = navController
        searchOrMenu = search
        extraState = state2
    }

    /**
     * Sets classId 1: the Boolean state that gates the leading row becomes sourceState, the
     * playlist goes to option, the Function0 to action and the Sort to decoration.
     */
    constructor(
        list: List<*>,
        state: MutableState<*>,
        binder: PlayerServiceModern.Binder,
        playlist: BuiltInPlaylist,
        context: Context,
        hapticFeedback: HapticFeedback,
        values: SongItem.Values,
        selector: ItemSelector,
        navController: NavHostController,
        search: Search,
        function: Function0<*>,
        state1: MutableState<*>,
        sort: Sort
    ) {
        classId = 1
        data = list
        sourceState = state
        this.binder = binder
        option = playlist
        this.context = context
        this.hapticFeedback = hapticFeedback
        this.values = values
        selectorOrState = selector
        this.navController = navController
        searchOrMenu = search
        action = function
        extraState = state1
        decoration = sort
    }

    /**
     * Sets classId 2: the Map of folder paths becomes sourceState, the current-path state goes to
     * extraState, the boolean preference that switches folder rows on goes to option, and state2
     * goes to decoration.
     */
    constructor(
        list: List<*>,
        preference: Preferences.Boolean,
        state: MutableState<*>,
        state1: MutableState<*>,
        binder: PlayerServiceModern.Binder,
        context: Context,
        hapticFeedback: HapticFeedback,
        values: SongItem.Values,
        selector: ItemSelector,
        navController: NavHostController,
        search: Search,
        function: Function0<*>,
        state2: MutableState<*>
    ) {
        classId = 2
        data = list
        option = preference
        sourceState = state
        extraState = state1
        this.binder = binder
        this.context = context
        this.hapticFeedback = hapticFeedback
        this.values = values
        selectorOrState = selector
        this.navController = navController
        searchOrMenu = search
        action = function
        decoration = state2
    }

    /**
     * The receiver is the LazyListIntervalContent being built; every branch adds its items and
     * then returns Unit.
     */
    override fun invoke(receiver: Any?): Any? {
        // This is read by branches 0 to 2, and the type of its value differs in each of them.
        val state: State<*> = sourceState
        when (classId) {
            0 -> {
                val reorderingState = data as ReorderingState
                val lock = option as PositionLock
                val player = action as ExoPlayer
                val factory = decoration as IndicationNodeFactory
                val selector = selectorOrState as ItemSelector
                val search = searchOrMenu as Search
                val state2 = extraState as MutableState<*>
                val content = receiver as LazyListIntervalContent
                // The windows are read once per call, so the item count, keys, content types and
                // item content all use the same list.
                val windows = state.value as List<*>
                val keyFactory = CombinedContextLambda0(11)
                val size = windows.size
                val key = LatchAwaitCallback<Int, Any>(keyFactory, windows, 26)
                val contentType = SongItemMenuGridItems(windows, 4, false)
                val itemContent = QueueQueueLambdaInlinedItemsIndexedDefaultClosure2x23x1x0x3(
                    windows, reorderingState, lock, binder, context, player, factory,
                    hapticFeedback, values, selector, navController, search, state2
                )
                content.items(size, key, contentType, ComposableLambdaImpl(itemContent, true, 2039820996))
                // The loading row is appended after the queue items, so it shows below them only
                // while the binder reports isLoadingRadio.
                if (binder.isLoadingRadio) {
                    Animation.`items$default`(content, 3, QueueKt.loadingRow, 6)
                }
                return Unit
            }
            1 -> {
                val list = data as List<*>
                val playlist = option as BuiltInPlaylist
                val selector = selectorOrState as ItemSelector
                val search = searchOrMenu as Search
                val function = action as Function0<*>
                val state1 = extraState as MutableState<*>
                val sort = decoration as Sort
                val content = receiver as LazyListIntervalContent
                // When the Boolean state is true, one extra item is registered before the songs,
                // so it appears at the top.
                if (state.value as Boolean) {
                    Animation.`items$default`(content, 20, HomeSongsKt.`_lambda$_1892772638`, 4)
                }
                val keyFactory = HttpParserLambda0(20)
                val size = list.size
                val key = LatchAwaitCallback<Int, Any>(keyFactory, list, 9)
                val contentType = ItemUtilsLazyRowItemTNCM5MLambdaInlinedItemsDefaultClosure9x0x2(list, 7, false)
                val itemContent = QueueQueueLambdaInlinedItemsIndexedDefaultClosure2x23x1x0x3(
                    list, binder, playlist, context, hapticFeedback, values, selector,
                    navController, search, function, list, state1, sort
                )
                content.items(size, key, contentType, ComposableLambdaImpl(itemContent, true, 2039820996))
                return Unit
            }
            2 -> {
                val list = data as List<*>
                val preference = option as Preferences.Boolean
                val pathState: State<*> = extraState as MutableState<*>
                val selector = selectorOrState as ItemSelector
                val search = searchOrMenu as Search
                val function = action as Function0<*>
                val state2 = decoration as MutableState<*>
                val content = receiver as LazyListIntervalContent
                // Folder rows are added only when the preference is on and the path map is not
                // empty; the songs below are added in both cases.
                if (preference.value && !(state.value as Map<*, *>).isEmpty()) {
                    val header = MainActivityLambda23(11, pathState, state, false)
                    // The fixed key "folder_paths" gives this header one stable identity across
                    // recompositions.
                    Animation.`item$default`(content, "folder_paths", ComposableLambdaImpl(header, true, 1454772096), 2)

                    // Direct subfolders of the current path
                    val paths = (state.value as Map<*, *>).values
                    // The current path is read from pathState at this moment; the value shown to
                    // the folder rows depends on it.
                    var currentPath = pathState.value as String
                    // Adding a trailing slash makes the prefix test match whole segments only, so
                    // "/music" does not match "/musical/x".
                    if (!currentPath.endsWith("/", false)) {
                        currentPath = currentPath + "/"
                    }
                    // For example, "/music/" splits into non-empty segments ["music"], so depth is
                    // 1 and the next segment of a deeper path is at index 1.
                    val depth = currentPath.split("/").filter { it.isNotEmpty() }.size
                    // For each path under the current one, this keeps the segment at index depth.
                    // With depth 1, "/music/rock/a" gives "rock", and paths outside the prefix
                    // give null and are dropped. The prefix comparison is case-sensitive.
                    val folders = paths.mapNotNull { path ->
                        val folder = path as String
                        if (folder.startsWith(currentPath, false)) {
                            val parts = folder.split("/").filter { it.isNotEmpty() }
                            if (parts.size > depth) parts[depth] else null
                        } else {
                            null
                        }
                    }.distinct().sorted()

                    val folderKeyFactory = HttpClientLambda1(14)
                    val folderCount = folders.size
                    val folderKey = LatchAwaitCallback<Int, Any>(folderKeyFactory, folders, 10)
                    val folderContentType = ItemUtilsLazyRowItemTNCM5MLambdaInlinedItemsDefaultClosure9x0x2(folders, 8, false)
                    // Each folder row is built from the deduplicated folder list together with
                    // pathState.
                    val folderContent = SortGridMenuLambdaInlinedItemsDefaultClosure0x0x5(folders, pathState, 1)
                    content.items(folderCount, folderKey, folderContentType, ComposableLambdaImpl(folderContent, true, 802480018))
                }
                // The songs are registered after any folder rows, so the folder entries stay above
                // the song list.
                val keyFactory = HttpParserLambda0(22)
                val size = list.size
                val key = LatchAwaitCallback<Int, Any>(keyFactory, list, 11)
                val contentType = ItemUtilsLazyRowItemTNCM5MLambdaInlinedItemsDefaultClosure9x0x2(list, 9, false)
                val itemContent = PodcastPodcastLambdaInlinedItemsIndexedDefaultClosure25x0x5x3(
                    list, binder, context, hapticFeedback, values, selector,
                    navController, search, function, list, state2
                )
                content.items(size, key, contentType, ComposableLambdaImpl(itemContent, true, 2039820996))
                return Unit
            }
            else -> {
                val requester = extraState as FocusRequester
                val value = data as TextFieldValue
                val onValueChange = option as Function1<*, *>
                val impl = action as ComposableLambdaImpl
                val preference = decoration as Preferences.Enum<*>
                val songsState = selectorOrState as State<*>
                val menuState = searchOrMenu as MenuState
                val content = receiver as LazyListIntervalContent
                // The header gets the key "header" and content type 0, which keeps it apart from
                // the song items registered after it.
                val headerContentType = 0
                val header = PlayerLambda92(requester, value, onValueChange, impl, preference, 3)
                content.item("header", headerContentType, ComposableLambdaImpl(header, true, 178360395))
                // The songs are read from songsState when invoke runs, while sourceState is passed
                // to each song item unread.
                val songs = songsState.value as List<*>
                val defaultKey = LocalSongSearchLocalSongSearchClosure1x2x1x2
                val size = songs.size
                val key = SongItemMenuGridItems(5, songs)
                val contentType = SongItemMenuGridItems(songs, 6, false)
                val itemContent = HomeAlbumHomeAlbumsLambdaInlinedItemsDefaultClosure34x0x0x3x0x10(
                    songs, context, binder, hapticFeedback, values, menuState, navController, sourceState
                )
                content.items(size, key, contentType, ComposableLambdaImpl(itemContent, true, 802480018))
                return Unit
            }
        }
    }
}
