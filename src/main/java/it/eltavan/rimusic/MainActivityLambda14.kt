/*
 * Acts as one two-argument function whose behaviour is picked by an integer tag set at
 * construction, with up to three captured values that each branch casts to the types it needs.
 * Most branches are composable bodies: they read a Composer from the first argument and, where
 * used, a changed-flags Int from the second, then call a screen or component with the captures.
 * Other branches handle drag events, nested-scroll steps, tab-row measurement, seek-bar touches
 * and navigation transition progress. Every branch casts its captures without checking, so a
 * caller must pair each tag with captures of the matching types or invoke throws
 * ClassCastException.
 */
package it.eltavan.rimusic

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DragEvent.DragDelta
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.CoreTextFieldRootBox
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.HorizontalTextPadding
import androidx.compose.material3.TabPosition
import androidx.compose.material3.`TabRowKt$TabRowWithSubcomposeImpl$1$$ExternalSyntheticLambda1`
import androidx.compose.material3.TabSlots
import androidx.compose.material3.internal.ObserveState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`ComposerImpl$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.`NavHostKt$NavHost$29$1$1$1`
import androidx.navigation.compose.LocalOwnersProvider
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.screens.details.DetailsScreenKt
import app.ixtevik.android.themed.common.screens.details.SongDetailsViewModel
import app.ixtevik.android.utils.ItemUtils
import coil3.util.UtilsKt
import it.eltavan.rimusic.ui.components.FolderItemKt
import io.ktor.util.`StringValues$_CC`
import it.eltavan.rimusic.ui.components.PipEventContainerKt
import it.eltavan.innertube.Innertube
import it.eltavan.kugou.KuGouLambda5
import it.eltavan.rimusic.enums.HomeScreenTabs
import it.eltavan.rimusic.enums.StatisticsType
import it.eltavan.rimusic.extensions.games.snake.ControlButton
import it.eltavan.rimusic.models.Mood
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.components.themed.CrossfadeContainer
import it.eltavan.rimusic.ui.components.themed.Header
import it.eltavan.rimusic.ui.components.themed.LyricsSizeDialog
import it.eltavan.rimusic.ui.components.themed.MenuEntry
import it.eltavan.rimusic.ui.components.themed.NonQueuedMediaItemMenu
import it.eltavan.rimusic.ui.screens.AppNavigation
import it.eltavan.rimusic.ui.screens.AppNavigationLambda9
import it.eltavan.rimusic.ui.screens.home.HomeAlbumKt
import it.eltavan.rimusic.ui.screens.home.HomeScreen
import it.eltavan.rimusic.ui.screens.mood.MoodListKt
import it.eltavan.rimusic.ui.screens.player.LyricsLambda17
import it.eltavan.rimusic.ui.screens.player.LyricsLambda8
import it.eltavan.rimusic.ui.screens.podcast.PodcastKt
import it.eltavan.rimusic.ui.screens.statistics.StatisticsPageKt
import it.eltavan.rimusic.utils.GetSeekBarTypeGetSeekBar4Item
import it.eltavan.rimusic.utils.UtilsKt as RimusicUtilsKt
import kotlin.Unit
import kotlin.collections.emptyMap
import kotlin.comparisons.maxOf
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.ranges.coerceIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import me.bradalia.component.dialog.DialogRenderFunction
import me.bradalia.innertube.model.InnertubeCharts
import me.bradalia.innertube.model.InnertubeCharts.Menu.Item
import me.bradalia.internal.model.InnertubeChartsImpl
import me.bradalia.ixtevik.nightly.R

/**
 * Stores a branch tag and three untyped captures that invoke reads on every call, so one instance
 * can be invoked many times and always takes the same branch.
 */
class MainActivityLambda14 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 through 24 have their own branches, and any other value,
     * negative ones included, runs the final folder-item branch.
     */
    val classId: Int
    /**
     * The meaning of capture0 to capture2 depends on classId; each branch casts them to its own
     * expected types, so their runtime types must match the chosen tag.
     */
    val capture0: Any?
    val capture1: Any?
    val capture2: Any?

    constructor(unusedInt: Int, classId: Int, capture0: Any?, capture1: Any?, capture2: Any?) {
        this.classId = classId
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
    }

    /**
     * Receives the captures in the order 0, 2, 1 and requires capture1 to be a MutableState, which
     * is how branches 0, 12 and 21 read capture1.
     */
    constructor(capture0: Any?, capture2: Any?, capture1: MutableState<*>, classId: Int) {
        this.classId = classId
        this.capture0 = capture0
        this.capture2 = capture2
        this.capture1 = capture1
    }

    /**
     * Stores the same fields as the first constructor, with the tag last and no leading Int.
     */
    constructor(capture0: Any?, capture1: Any?, capture2: Any?, classId: Int) {
        this.classId = classId
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
    }

    /**
     * Runs the branch for classId. Composable branches treat arg1 as the Composer and arg2 as the
     * changed flags, while gesture, scroll and layout branches treat the arguments as event data
     * or constraints. Every branch returns Unit except branch 4, which returns the result of
     * layout.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Used as the background shape of the column menus in branches 18 and 21.
        val shape = RectangleShape
        // Sentinel for a remember slot that holds no value yet; each cached lambda below is
        // created when its slot still holds this value or when its inputs changed.
        val policy = Composer.Empty
        // Doubles as the tab loop counter in branch 4; every other branch leaves it at 0.
        var tabIndex = 0
        val c2 = capture2
        val c1 = capture1
        val c0 = capture0
        when (classId) {
            0 -> {
                val activity = c0 as MainActivity
                val state = c1 as MutableState<Boolean>
                val secondState = c2 as MutableState<*>
                val composer = arg1 as ComposerImpl
                val intValue = arg2 as Int
                // Bit 0 and whether the low two flag bits differ from 2 are passed to the
                // composer. When the body is not executed, skipToGroupEnd keeps the previously
                // emitted output instead of recomposing it.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val binder = activity.binder
                    // The media id stays null when there is no binder or the player has no current
                    // item. In either case nothing is shown.
                    val currentMediaItem: MediaItem? = if (binder != null) binder.service.player.currentMediaItem else null
                    val mediaId: String?
                    if (currentMediaItem != null) {
                        mediaId = currentMediaItem.mediaId
                    } else {
                        mediaId = null
                    }
                    // Each case opens a replace group with its own key, so switching between no
                    // media and a playing item replaces the group's content instead of reusing
                    // slots across cases. The single end(false) after the if closes whichever
                    // group was opened.
                    if (mediaId == null) {
                        composer.startReplaceGroup(371268367)
                    } else {
                        composer.startReplaceGroup(371268368)
                        val owner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                        val booleanValue = state.value
                        // Created only while the slot still holds Composer.Empty, so the same
                        // function instance is reused on every later recomposition.
                        var cachedFunction = composer.rememberedValue()
                        if (cachedFunction == policy) {
                            cachedFunction = KuGouLambda5(6)
                            composer.updateRememberedValue(cachedFunction)
                        }
                        val function = cachedFunction as Function1<*, *>
                        // The non-short-circuit or makes both changed calls run every time, which
                        // keeps the composer's slot sequence identical across passes. The callback
                        // is rebuilt when either state object differs from the one recorded last
                        // time.
                        val invalid = composer.changed(state) or composer.changed(secondState)
                        var cachedCallback = composer.rememberedValue()
                        if (invalid || cachedCallback == policy) {
                            cachedCallback = MainActivityLambda15(state, secondState, 4)
                            composer.updateRememberedValue(cachedCallback)
                        }
                        // The Boolean is read from state during composition and passed to the
                        // player together with the media id, the lifecycle owner, the cached
                        // function and the cached callback.
                        UtilsKt.YoutubePlayer(mediaId, owner, booleanValue, function, cachedCallback as Function0<*>, composer, 3072)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The node, a Long holding the node's last packed on-screen origin, and the
                // velocity tracker are shared across drag events, so this branch must run once per
                // pointer change, in order.
                val node = c0 as DragGestureNode
                val ref = c1 as Ref.LongRef
                val cache = c2 as VelocityTracker
                val change = arg1 as PointerInputChange
                val offset = arg2 as Offset
                // Maps the node's local origin to screen coordinates to detect whether the node
                // itself moved between events.
                val localToScreen = node.requireLayoutCoordinates().localToScreen(Offset.Zero)
                // When the node has moved, the shift is added to nodeOffset so that velocity
                // samples stay in one frame. For example, an origin that goes from (100, 200) to
                // (100, 180) adds (0, -20). On the first event, the comparison is against whatever
                // value the caller stored in ref.
                if (localToScreen != Offset(ref.element)) {
                    val minus = localToScreen - Offset(ref.element)
                    node.nodeOffset = node.nodeOffset + minus
                }
                // Stores the current origin for the next event's comparison.
                ref.element = localToScreen.packedValue
                cache.addPointerInputChange(change, node.nodeOffset)
                val channel = node.channel as SendChannel<Any?>?
                if (channel != null) {
                    // trySend does not suspend. If the channel cannot accept the delta it is
                    // dropped instead of blocking the gesture, and a null channel means the delta
                    // is not sent at all.
                    channel.trySend(DragDelta(offset))
                }
                return Unit
            }
            2 -> {
                // ref holds the total scroll amount applied so far, and arg1 is the new total
                // requested. Each call scrolls only by the difference between the two.
                val ref = c0 as Ref.FloatRef
                val logic = c1 as ScrollingLogic
                val scrollScope = c2 as `ScrollingLogic$nestedScrollScope$1`
                val floatValue = arg1 as Float
                // The difference is flipped for reversed direction and turned into an offset along
                // the scroll axis before it is handed to the outer logic's performScroll.
                val toOffset = logic.toOffset(logic.reverseIfNeeded(floatValue - ref.element))
                val outerLogic = scrollScope.`this$0`
                // The consumed amount is converted back to a float and flipped again, so it is in
                // the same direction as ref. For example, with 30 already applied and a target of
                // 50, 20 is requested; if 15 is consumed, ref becomes 45 and the next call asks
                // for the remainder.
                val reverseIfNeeded = logic.reverseIfNeeded(
                    logic.toFloat(outerLogic.performScroll(outerLogic.outerStateScope, toOffset, 1))
                )
                ref.element += reverseIfNeeded
                return Unit
            }
            3 -> {
                val modifier = c0 as Modifier
                val manager = c1 as TextFieldSelectionManager
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                CoreTextFieldRootBox(modifier, manager, content, composer, AnchoredGroupPath.updateChangedFlags(385))
                return Unit
            }
            4 -> {
                // Measures a tab row in which every tab gets an equal share of the maximum width.
                // Indicator and divider content are passed on to the placement lambda.
                val tabsContent = c0 as ComposableLambdaImpl
                val function = c1 as Function2<*, *, *>
                val content = c2 as ComposableLambdaImpl
                val scope = arg1 as SubcomposeMeasureScope
                val constraints = arg2 as Constraints
                val maxWidth = Constraints.getMaxWidth_impl(constraints.value)
                val list = scope.subcompose(TabSlots.Tabs, tabsContent)
                val size = list.size
                val ref = Ref.IntRef()
                // With no tabs the width stays 0 and both loops below do nothing. Integer division
                // drops the remainder: 1000 px over 3 tabs gives 333 px each, leaving 1 px unused.
                if (size > 0) {
                    ref.element = maxWidth / size
                }
                var number = 0
                val heightCount = list.size
                // The row height is the tallest tab's maximum intrinsic height at the shared tab
                // width, so every tab ends up the same height.
                for (index in 0 until heightCount) {
                    val measurable = list[index] as Measurable
                    val intValue = number
                    number = maxOf(measurable.maxIntrinsicHeight(ref.element), intValue)
                }
                val intValue = number
                val placeables = ArrayList<Any?>(list.size)
                val measureCount = list.size
                for (index in 0 until measureCount) {
                    val measurable = list[index] as Measurable
                    val element = ref.element
                    // Fixed constraints require non-negative sizes, so the tab width and height
                    // are checked before each tab is measured at exactly that size.
                    if (element < 0 || intValue < 0) {
                        throw IllegalArgumentException("maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0")
                    }
                    placeables.add(measurable.measure(ConstraintsKt.createConstraints(element, element, intValue, intValue)))
                }
                val tabPositions = ArrayList<TabPosition>(size)
                while (tabIndex < size) {
                    // The content width is the tab's intrinsic text width, capped at the tab
                    // width, minus horizontal padding on both sides, and never less than 24dp. For
                    // example, 60dp of text gives 60dp minus twice the padding. Each tab's left
                    // edge is the tab width times its index.
                    val textWidth = scope.toDp(minOf((list[tabIndex] as Measurable).maxIntrinsicWidth(intValue), ref.element)) - HorizontalTextPadding * 2
                    val value = maxOf(textWidth, Dp(24f))
                    tabPositions.add(TabPosition(scope.toDp(ref.element) * tabIndex, scope.toDp(ref.element), value))
                    tabIndex++
                }
                val height = intValue
                val lambda = `TabRowKt$TabRowWithSubcomposeImpl$1$$ExternalSyntheticLambda1`(placeables, scope, function, ref, constraints, height, content, tabPositions, maxWidth)
                // The row reports the full maximum width and the shared tab height; all placement
                // happens in the lambda, which receives the placeables, the tab positions and the
                // slot content.
                return scope.layout(maxWidth, height, emptyMap(), lambda)
            }
            5 -> {
                // Forwards the lifecycle owner, function and callback to ObserveState inside the
                // current composition.
                val owner = c0 as LifecycleOwner
                val function = c1 as Function1<*, *>
                val callback = c2 as Function0<*>
                val composer = arg1 as ComposerImpl
                ObserveState(owner, function, callback, composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                // Provides the back-stack entry's owners, with the saveable state holder, around
                // the content.
                val entry = c0 as NavBackStackEntry
                val holder = c1 as SaveableStateHolder
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                entry.LocalOwnersProvider(holder, content)
                return Unit
            }
            7 -> {
                // Each call launches a new coroutine in the given scope carrying the transition
                // progress, the seekable state and the target entry; nothing here cancels earlier
                // launches, so their lifetime is bounded only by the scope.
                val scope = c0 as CoroutineScope
                val state = c1 as SeekableTransitionState<NavBackStackEntry>
                val entry = c2 as NavBackStackEntry
                val floatValue = arg1 as Float
                scope.launch(
                    block = `NavHostKt$NavHost$29$1$1$1`(floatValue, state, entry, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            8 -> {
                // Shows the song details screen for the captured song id and view model.
                val controller = c0 as NavHostController
                val songId = c1 as String
                val model = c2 as SongDetailsViewModel
                val composer = arg1 as ComposerImpl
                DetailsScreenKt.SongDetailsScreen(controller, songId, model, composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                // Renders a placeholder row through the captured ItemUtils instance.
                val utils = c0 as ItemUtils
                val modifier = c1 as Modifier
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                utils.PlaceholderRowItem(modifier, content, composer, AnchoredGroupPath.updateChangedFlags(433))
                return Unit
            }
            10 -> {
                // Draws a control button with the captured icon, label and click action.
                val vector = c0 as ImageVector
                val text = c1 as String
                val function = c2 as Function0<*>
                val composer = arg1 as ComposerImpl
                ControlButton(vector, text, function, composer, AnchoredGroupPath.updateChangedFlags(49))
                return Unit
            }
            11 -> {
                // Wraps the content in PipEventContainer with the captured modifier and callback.
                val modifier = c0 as Modifier
                val function = c1 as Function0<*>
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                PipEventContainerKt.PipEventContainer(modifier, function, content, composer, AnchoredGroupPath.updateChangedFlags(3121))
                return Unit
            }
            12 -> {
                // Requires the pointer scope to be a SuspendingPointerInputModifierNodeImpl, since
                // its density is read after a cast. The state must hold a
                // GetSeekBarTypeGetSeekBar4Item.
                val scope = c0 as PointerInputScope
                val boxScope = c2 as BoxWithConstraintsScopeImpl
                val state = c1 as MutableState<*>
                val change = arg1 as PointerInputChange
                val floatValue = arg2 as Float
                // Drag amounts smaller than one unit in magnitude are ignored, so 0.4 does nothing
                // while -1.0 is handled.
                if (!(abs(floatValue) < 1.0f)) {
                    val value = state.value as GetSeekBarTypeGetSeekBar4Item
                    // Horizontal pointer position as a fraction of the available width
                    val fraction = (Float.fromBits((change.position.packedValue shr 32).toInt())
                            / (scope as SuspendingPointerInputModifierNodeImpl).density
                            / boxScope.maxWidth.value).coerceIn(0.0f, 1.0f)
                    // Here x comes from the high 32 bits of the packed position and is converted
                    // to dp before division. For example, x = 540 px at density 3 is 180dp, which
                    // over a 360dp width gives 0.5. Positions outside the box clamp to 0 or 1.
                    value.onInteraction(fraction)
                }
                return Unit
            }
            13 -> {
                val modifier = c1 as Modifier
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                // The first capture is passed through untyped as the crossfade target.
                CrossfadeContainer(c0, modifier, content, composer, AnchoredGroupPath.updateChangedFlags(385))
                return Unit
            }
            14 -> {
                // Opens the lyrics size dialog with the captured dismiss function and two
                // callbacks.
                val function = c0 as Function0<*>
                val callback = c1 as Function1<*, *>
                val secondCallback = c2 as Function1<*, *>
                val composer = arg1 as ComposerImpl
                LyricsSizeDialog(function, callback, secondCallback, composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                // Builds a header from the captured modifier and two content slots.
                val modifier = c0 as Modifier
                val content = c1 as ComposableLambdaImpl
                val secondContent = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                Header(modifier, content, secondContent, composer, AnchoredGroupPath.updateChangedFlags(433))
                return Unit
            }
            16 -> {
                // Runs app navigation with the controller, the starting home tab and the content.
                val controller = c0 as NavHostController
                val tabs = c1 as HomeScreenTabs
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                AppNavigation(controller, tabs, content)
                return Unit
            }
            17 -> {
                // Draws a coloured mood item that runs the captured function when used.
                val item = c0 as Innertube.Mood.Item
                val function = c1 as Function0<*>
                val modifier = c2 as Modifier
                val composer = arg1 as ComposerImpl
                HomeAlbumKt.MoodItemColored(item, function, modifier, composer, AnchoredGroupPath.updateChangedFlags(385))
                return Unit
            }
            18 -> {
                // Builds a column of country entries, one for each item in the charts menu. Each
                // entry's action uses the item, the menu state and the preference.
                val charts = c0 as InnertubeCharts
                val preference = c1 as Preferences.String
                val state = c2 as MenuState
                val composer = arg1 as ComposerImpl
                val intValue = arg2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The column sits 48dp below the top, takes the palette's background1 colour,
                    // adds 2dp of top padding plus 8dp above and below, and stays clear of the
                    // navigation bar.
                    val modifier = `StringValues$_CC`.m(
                        composer,
                        Modifier.padding(top = 48.dp),
                        true,
                        1.0f
                    )
                        .background(Dependencies.colorPalette().background1, shape)
                        .padding(top = 2.dp)
                        .padding(vertical = 8.dp)
                        .navigationBarsPadding()
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by XORing its high and low
                    // halves.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // A layout node is created on first composition and reused on later passes.
                    // The measure policy, composition locals and modifier are then set on it, in
                    // that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids redundant updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-100976813)
                    // Requires the concrete InnertubeChartsImpl model, because the menu items are
                    // reached through casts. Remember slots are taken by loop position, so
                    // changedInstance(item) rebuilds an entry's action whenever a different item
                    // object lands at that position.
                    for (item in ((charts as InnertubeChartsImpl).menu as InnertubeChartsImpl.MenuImpl).items as List<Item>) {
                        val countryDisplayName = (item as InnertubeChartsImpl.MenuImpl.ItemImpl).countryDisplayName
                        val invalid = composer.changed(preference) or composer.changedInstance(item) or composer.changed(state)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == policy) {
                            onClick = `ComposerImpl$$ExternalSyntheticLambda0`(item, state, preference, 29)
                            composer.updateRememberedValue(onClick)
                        }
                        MenuEntry(R.drawable.arrow_right, countryDisplayName, onClick as Function0<*>, null, null, false, null, composer, 0, 120)
                    }
                    // end(false) closes the group around the loop, and end(true) closes the layout
                    // node opened above.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val controller = c0 as NavHostController
                val lambda = c1 as AppNavigationLambda9
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                HomeScreen(controller, lambda, content)
                return Unit
            }
            20 -> {
                val controller = c0 as NavHostController
                val mood = c1 as Mood
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                MoodListKt.MoodScreen(controller, mood, content, composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                // Builds the lyrics size menu in the same column layout as branch 18, with four
                // preset entries followed by a custom entry.
                val state = c0 as MenuState
                val preference = c2 as Preferences.Enum<*>
                val customState = c1 as MutableState<*>
                val composer = arg1 as ComposerImpl
                val intValue = arg2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = `StringValues$_CC`.m(
                        composer,
                        Modifier.padding(top = 48.dp),
                        true,
                        1.0f
                    )
                        .background(Dependencies.colorPalette().background1, shape)
                        .padding(top = 2.dp)
                        .padding(vertical = 8.dp)
                        .navigationBarsPadding()
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // Each preset's action is keyed on the menu state and the preference, and is
                    // built from a different tag so that each entry performs its own action.
                    val lightText = stringResource(R.string.light)
                    val lightInvalid = composer.changed(state) or composer.changed(preference)
                    var onLight = composer.rememberedValue()
                    if (lightInvalid || onLight == policy) {
                        onLight = LyricsLambda8(state, preference, 3)
                        composer.updateRememberedValue(onLight)
                    }
                    MenuEntry(R.drawable.text, lightText, onLight as Function0<*>, null, "", false, null, composer, 24576, 104)
                    val mediumText = stringResource(R.string.medium)
                    val mediumInvalid = composer.changed(state) or composer.changed(preference)
                    var onMedium = composer.rememberedValue()
                    if (mediumInvalid || onMedium == policy) {
                        onMedium = LyricsLambda8(state, preference, 4)
                        composer.updateRememberedValue(onMedium)
                    }
                    MenuEntry(R.drawable.text, mediumText, onMedium as Function0<*>, null, "", false, null, composer, 24576, 104)
                    val heavyText = stringResource(R.string.heavy)
                    val heavyInvalid = composer.changed(state) or composer.changed(preference)
                    var onHeavy = composer.rememberedValue()
                    if (heavyInvalid || onHeavy == policy) {
                        onHeavy = LyricsLambda8(state, preference, 5)
                        composer.updateRememberedValue(onHeavy)
                    }
                    MenuEntry(R.drawable.text, heavyText, onHeavy as Function0<*>, null, "", false, null, composer, 24576, 104)
                    val largeText = stringResource(R.string.large)
                    val largeInvalid = composer.changed(state) or composer.changed(preference)
                    var onLarge = composer.rememberedValue()
                    if (largeInvalid || onLarge == policy) {
                        onLarge = LyricsLambda8(state, preference, 6)
                        composer.updateRememberedValue(onLarge)
                    }
                    MenuEntry(R.drawable.text, largeText, onLarge as Function0<*>, null, "", false, null, composer, 24576, 104)
                    val customText = stringResource(R.string.custom)
                    val customSecondaryText = stringResource(R.string.lyricsSizeSecondary)
                    val customInvalid = composer.changed(state) or composer.changed(preference)
                    var onCustom = composer.rememberedValue()
                    if (customInvalid || onCustom == policy) {
                        onCustom = LyricsLambda8(state, preference, 7)
                        composer.updateRememberedValue(onCustom)
                    }
                    val function = onCustom as Function0<*>
                    // The custom entry's secondary action depends only on customState, so it is
                    // remembered separately from the main action.
                    val changed = composer.changed(customState)
                    var onCustomSecondary = composer.rememberedValue()
                    if (changed || onCustomSecondary == policy) {
                        onCustomSecondary = LyricsLambda17(customState, 11)
                        composer.updateRememberedValue(onCustomSecondary)
                    }
                    // The custom entry is the only one in this menu with a secondary action; its
                    // secondary text comes from the lyricsSizeSecondary string.
                    MenuEntry(R.drawable.text, customText, function, onCustomSecondary as Function0<*>, customSecondaryText, false, null, composer, 0, 96)
                    // Closes the layout node opened above; this menu has no inner replace group.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val controller = c0 as NavHostController
                val id = c1 as String
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                PodcastKt.PodcastScreen(controller, id, content, composer, AnchoredGroupPath.updateChangedFlags(385))
                return Unit
            }
            23 -> {
                val controller = c0 as NavHostController
                val state = c1 as MenuState
                val item = c2 as Innertube.SongItem
                val composer = arg1 as ComposerImpl
                val intValue = arg2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2 || tabIndex != 0)) {
                    // The hide action is a reference to hide on the current menu state and is
                    // rebuilt only when the state object changes.
                    val changed = composer.changed(state)
                    var hideMenu = composer.rememberedValue()
                    if (changed || hideMenu == policy) {
                        hideMenu = DialogRenderFunction(0, state, MenuState::class.java, "hide", "hide()V", 0, 0, 17)
                        composer.updateRememberedValue(hideMenu)
                    }
                    // Shows the item menu for the song after converting it to a MediaItem, with
                    // the hide action as its dismiss callback.
                    NonQueuedMediaItemMenu(
                        controller,
                        hideMenu as Function0<*>,
                        RimusicUtilsKt.getAsMediaItem(item), null, null, null, null, composer, 0, 2040
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                // Opens the statistics screen for the captured statistics type.
                val controller = c0 as NavHostController
                val type = c1 as StatisticsType
                val content = c2 as ComposableLambdaImpl
                val composer = arg1 as ComposerImpl
                StatisticsPageKt.StatisticsScreen(controller, type, content, composer, AnchoredGroupPath.updateChangedFlags(49))
                return Unit
            }
            else -> {
                // Reached for every tag outside 0 through 24; it shows a folder item with the
                // captured text, modifier and click action.
                val text = c0 as String
                val modifier = c1 as Modifier
                val function = c2 as Function0<*>
                val composer = arg1 as ComposerImpl
                FolderItemKt.FolderItem(text, modifier, function, composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
