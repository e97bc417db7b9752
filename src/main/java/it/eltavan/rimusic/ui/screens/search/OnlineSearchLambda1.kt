/*
 * Builds the online-search lazy list from the current state each time it is invoked with a
 * LazyListIntervalContent. The constructor only captures values, while invoke reads
 * suggestionsState and pastSearches at call time. Invoke hands each captured dependency to the
 * item lambdas it creates. Search text and callbacks go to the header, player, menu and navigation
 * values go to the recommendation rows, and the indication factory, scope and list state go to
 * both query lists.
 */
package it.eltavan.rimusic.ui.screens.search

import android.content.Context
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.RippleNodeFactory
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.MainActivityLambda8
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.screens.player.PlayerLambda67
import it.eltavan.rimusic.ui.screens.podcast.PodcastItemsIndexed
import it.eltavan.rimusic.ui.styling.Appearance
import kotlinx.coroutines.CoroutineScope
import me.bradalia.component.menu.song.SongItemMenuGridItems

/**
 * Fills the lazy list for online search: a keyed header, then either the suggestion rows or one
 * error row, then the past searches' header and rows.
 */
class OnlineSearchLambda1(private val textFieldValue: TextFieldValue, private val onValueChange: Function1<TextFieldValue, Unit>, private val focusRequester: FocusRequester, private val onSearch: Function1<String, Unit>, private val contentLambda: ComposableLambdaImpl, private val preference: Preferences.Enum<*>, private val suggestionsState: MutableState<*>, private val context: Context, private val binder: PlayerServiceModern.Binder?, private val hapticFeedback: HapticFeedback, private val songItemValues: SongItem.Values, private val menuState: MenuState, private val navController: NavHostController, private val mainState: MutableState<*>, private val appearance: Appearance, rippleFactory: RippleNodeFactory, private val scope: CoroutineScope, private val lazyListState: LazyListState, pastSearchesState: MutableState<*>, private val painter: Painter, private val altPainter : Painter, private val expandedState: MutableState<*>): Function1<LazyListIntervalContent, Unit>{
    /**
     * Kept as an IndicationNodeFactory and passed to the row lambdas of both the suggestion
     * queries and the past searches.
     */
    private val indicationFactory: IndicationNodeFactory = rippleFactory
    /**
     * pastSearches.value must be a non-null List or the casts below throw; an empty list adds no
     * header and zero rows.
     */
    private val pastSearches: State<*> = pastSearchesState
    /**
     * suggestionsState.value must be null or a Result whose success value is null or an
     * Innertube.SearchSuggestions, or a cast throws. A null value or a successful null adds
     * nothing, and a failure adds only the error item. For example, suggestions with a song, no
     * album, no artist and three queries add a header, a suggestions header, a song row and three
     * query rows before the past searches.
     */
    override fun invoke(p1: LazyListIntervalContent){
        // Only this header gets a key and a content type. Every later single item passes null for
        // both.
        p1.item("header", 0, composableLambdaInstance(-1272594236, true, OnlineSearchLambda3(textFieldValue, onValueChange, focusRequester, onSearch, contentLambda, preference)))
        ((suggestionsState.value as Result<*>?)?.getOrNull() as Innertube.SearchSuggestions?)?.let{ suggestions ->
            p1.item(null, null, suggestionsHeaderItem)
            // Each recommendation adds one row, and only when it is non-null. The album and the
            // artist both use PlayerLambda67.
            suggestions.recommendedSong?.let { song ->
                p1.item(null, null, composableLambdaInstance(-1152256045, true, MainActivityLambda8(song, context, binder, hapticFeedback, songItemValues, menuState, navController, mainState)))
            }
            suggestions.recommendedAlbum?.let {album ->
                p1.item(null, null, composableLambdaInstance(-889204714, true, PlayerLambda67(appearance, album, navController)))
            }
            suggestions.recommendedArtist?.let {artist ->
                p1.item(null, null, composableLambdaInstance(-1642750103, true, PlayerLambda67(appearance, artist, navController)))
            }
            // also returns the queries list itself, so the let result is non-null and the elvis
            // error branch runs only when there are no suggestions. An empty list adds zero rows.
            // The past searches below read the State value twice: they add their header only for a
            // non-empty list, then one row per entry.
            suggestions.queries.also{ queries ->
                p1.items(queries.size, null, PodcastItemsIndexed(3, queries), composableLambdaInstance(802480018, true, OnlineSearchItems1(queries, onValueChange, indicationFactory, onSearch, scope, lazyListState)))
            }
        } ?: (suggestionsState.value as Result<*>?)?.exceptionOrNull()?.let { p1.item(null, null, suggestionsErrorItem) }

        (pastSearches.value as List<*>).takeIf { it.isNotEmpty() }?.let { p1.item(null, null, pastSearchesHeaderItem) }
        (pastSearches.value as List<*>).also{ pastQueries ->
            p1.items(pastQueries.size, SongItemMenuGridItems(7, pastQueries), SongItemMenuGridItems(pastQueries, 8, false), composableLambdaInstance(802480018, true, OnlineSearchItems2(pastQueries, onValueChange, painter, indicationFactory, pastSearches, altPainter, onSearch, scope, lazyListState, expandedState)))
        }
    }
}
