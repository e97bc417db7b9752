/*
 * Holds several unrelated callbacks in one function object. Five untyped slots are cast back to
 * concrete types inside invoke, depending on id. Each typed constructor stores its arguments in
 * the slots its branch reads, so a constructor and its branch must change together. The branches
 * change menu state, preferences and snapshot states, and some also drive the player binder, an
 * async database transaction or an IO coroutine.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController

import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.screens.album.YouTubeAlbumYouTubeAlbumClosure1x1x1
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.screen.playlist.youTubePlaylistLambda0GetMediaItems
import app.ixtevik.constant.Language
import app.ixtevik.database.models.Song

import it.eltavan.rimusic.Database
import it.eltavan.rimusic.MainActivityLambda12
import it.eltavan.rimusic.extensions.games.snake.Cell
import it.eltavan.rimusic.extensions.games.snake.Direction
import it.eltavan.rimusic.extensions.games.snake.generateFood
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.utils.forcePlayAtIndex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.bradalia.ixtevik.nightly.R
import me.bradalia.updater.ChangelogsDialogLambda3
import me.bradalia.utils.Toaster

// Several no-argument callbacks share this class; [id] selects which one runs.
class LyricsLambda29(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val id: Int
) : () -> Unit {

    // Snake game restart
    constructor(
        snake: MutableState<*>,
        direction: MutableState<*>,
        food: MutableState<*>,
        isGameOver: MutableState<*>,
        counter: MutableState<*>
    ) : this(food, isGameOver, counter, snake, direction, 3)

    /**
     * Stores firstText in p0, secondText in p1, secondResult in p2, isLoading in p3 and
     * firstResult in p4, which matches the casts in branch 1.
     */
    constructor(
        isLoading: MutableState<*>,
        firstText: String,
        secondText: String,
        firstResult: MutableState<*>,
        secondResult: MutableState<*>
    ) : this(firstText, secondText, secondResult, isLoading, firstResult, 1)

    /**
     * Stores toggled in p3 and preference in p4, the reverse of their parameter order, and selects
     * branch 5.
     */
    constructor(
        binder: PlayerServiceModern.Binder,
        state: MutableState<*>,
        item: MediaItem,
        preference: Preferences.Boolean,
        toggled: MutableState<*>
    ) : this(binder, state, item, toggled, preference, 5)

    /**
     * Moves intState to p2, ahead of the two states, and uses id 6, which no branch names, so it
     * falls to the else branch.
     */
    constructor(
        menuState: MenuState,
        navController: NavHostController,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        intState: ParcelableSnapshotMutableIntState
    ) : this(menuState, navController, intState, firstState, secondState, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (id) {
            // Branches 0, 2 and 4 have no typed constructor, so callers must fill p0 to p4 in
            // exactly the order these casts expect. Branch 0 closes the menu, saves the language,
            // clears the first state and sets the second.
            0 -> {
                val menuState = p0 as MenuState
                val language = p1 as Language
                val preference = p2 as Preferences.Enum<Language>
                val firstState = p3 as MutableState<Boolean>
                val secondState = p4 as MutableState<Boolean>
                menuState.isDisplayed = false
                preference.value = language
                firstState.value = false
                secondState.value = true
            }

            1 -> {
                val isLoading = p3 as MutableState<Boolean>
                val firstText = p0 as String
                val secondText = p1 as String
                val firstResult = p4 as MutableState<*>
                val secondResult = p2 as MutableState<*>
                // The flag is raised before the launch so the UI shows loading first. Each call
                // creates a new scope on Dispatchers.IO that is not stored anywhere here.
                isLoading.value = true
                CoroutineScope(Dispatchers.IO).launch(
                    block = YouTubeAlbumYouTubeAlbumClosure1x1x1(
                        firstText, secondText, firstResult, secondResult, isLoading, 1
                    )
                )
            }

            2 -> {
                // Songs in p0 drive the disliked check, but playback uses the media items built
                // from the selector and p4.
                val songs = p0 as SnapshotStateList<Song>
                val binder = p1 as PlayerServiceModern.Binder
                val dislikedIds = p2 as State<List<String>>
                val selector = p3 as ItemSelector
                val items = p4 as SnapshotStateList<Song>
                // Only play when at least one song isn't disliked
                if (songs.any { !dislikedIds.value.contains(it.id) }) {
                    // With song ids a and b and disliked ids [a], b passes, so the radio stops and
                    // play starts at index 0. An empty songs list makes any false and shows the
                    // toast.
                    binder.stopRadio()
                    binder.player.forcePlayAtIndex(youTubePlaylistLambda0GetMediaItems(selector, items), 0)
                } else {
                    Toaster.toast(R.string.disliked_this_collection, Toaster.Type.ERROR, 0)
                }
            }

            3 -> {
                val snake = p3 as MutableState<List<Cell>>
                val direction = p4 as MutableState<Direction>
                val food = p0 as MutableState<Cell>
                val isGameOver = p1 as MutableState<Boolean>
                val counter = p2 as MutableState<Int>
                // Snake is written before food, so generateFood receives the new one-cell body at
                // (5, 5). Counter rises by one per restart, say from 2 to 3.
                snake.value = listOf(Cell(5, 5))
                direction.value = Direction.RIGHT
                food.value = generateFood(snake.value)
                isGameOver.value = false
                counter.value = counter.value + 1
            }

            4 -> {
                val onFirst = p0 as (Float) -> Unit
                val onSecond = p1 as (Float) -> Unit
                val onDone = p2 as () -> Unit
                val first = p3 as Preferences.Float
                val second = p4 as Preferences.Float
                // Pushes the first stored float, then the second, and runs onDone only after both.
                onFirst(first.value)
                onSecond(second.value)
                onDone()
            }

            5 -> {
                val binder = p0 as PlayerServiceModern.Binder
                val state = p1 as State<*>
                val item = p2 as MediaItem
                val preference = p4 as Preferences.Boolean
                val toggled = p3 as MutableState<Boolean>
                // The current item is read when the callback runs and may be null. The transaction
                // runs asynchronously, so the toggle below does not wait for it.
                val currentMediaItem = binder.player.currentMediaItem
                Database.asyncTransaction(ChangelogsDialogLambda3(currentMediaItem, state, item, 5))
                // Flips toggled only while the preference is true.
                if (preference.value) {
                    toggled.value = !toggled.value
                }
            }

            else -> {
                // Reached for id 6 and any other unmatched id. Displays menu content built from
                // the five values under a fixed key.
                val menuState = p0 as MenuState
                val navController = p1 as NavHostController
                val firstState = p3 as MutableState<*>
                val secondState = p4 as MutableState<*>
                val intState = p2 as ParcelableSnapshotMutableIntState
                val content = MainActivityLambda12(menuState, navController, firstState, secondState, intState)
                menuState.display(ComposableLambdaImpl(652332727, true, content))
            }
        }
    }
}
