/*
 * Bundles many small callbacks into one Function3 whose invoke picks a branch by classId and casts
 * the single captured value, plus the three arguments, to whatever that branch expects. Most
 * branches are composable bodies: p2 is the ComposerImpl and p3 an integer of change bits, and
 * they either emit UI or call skipToGroupEnd when shouldExecute reports nothing to redo. Other
 * branches serve as layout measure blocks returning a measure result, a pointer callback, a text
 * selection handler returning a Boolean, a Modifier transformer and lock release handlers. Each
 * branch casts captured unchecked, so the classId and the captured value must be paired correctly
 * or a ClassCastException follows. Branch 13 builds further instances of this class, with classId
 * 14, to draw its menu icons.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package it.eltavan.rimusic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.CornerSizeAlignmentLine
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavControllerLambda0
import androidx.navigation.NavHostController
import androidx.compose.ui.res.colorResource
import app.ixtevik.android.Preferences
import app.ixtevik.android.coil3.ImageFactory
import app.ixtevik.android.constant.Speed
import app.ixtevik.android.themed.common.component.AbstractSearch
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.themed.common.screens.settings.UiSettingsLambda14
import app.ixtevik.android.themed.rimusic.component.Search
import app.ixtevik.android.themed.rimusic.component.playlist.PlaylistItem
import app.ixtevik.android.themed.rimusic.component.tab.Sort
import coil3.disk.UtilsLambda0
import io.ktor.http.CodecsLambda1
import io.ktor.http.UrlLambda1
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.enums.Drawable
import it.eltavan.rimusic.enums.StatisticsType
import it.eltavan.rimusic.extensions.games.pacman.models.GameStatsModel
import it.eltavan.rimusic.extensions.games.pacman.ui.theme.PacmanWhite
import it.eltavan.rimusic.models.Mood
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.MenuState
import it.eltavan.rimusic.ui.components.navigation.header.ActionBar
import it.eltavan.rimusic.ui.components.navigation.header.TabToolBar
import it.eltavan.rimusic.ui.components.tab.toolbar.Button
import it.eltavan.rimusic.ui.components.tab.toolbar.MenuIcon
import it.eltavan.rimusic.ui.components.themed.DropdownMenu
import it.eltavan.rimusic.ui.components.themed.HeaderWithIcon
import it.eltavan.rimusic.ui.screens.player.LyricsLambda10
import it.eltavan.rimusic.ui.styling.Appearance
import it.eltavan.rimusic.ui.styling.Dimensions
import it.eltavan.rimusic.ui.styling.LocalAppearance
import it.eltavan.rimusic.utils.ModifierLambda3
import it.eltavan.rimusic.utils.resize
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import me.bradalia.component.dialog.TextInputDialog
import me.bradalia.component.menu.GridMenu
import me.bradalia.component.player.`ComposableSingletons$PlaybackSpeedKt`
import me.bradalia.component.player.PlaybackSpeed
import me.bradalia.enums.TextView
import me.bradalia.ixtevik.nightly.R
import okhttp3.Request

/**
 * One class serves many call sites: classId selects the behaviour and captured holds the one value
 * that behaviour closes over, so every constructor call must pair an id with the matching captured
 * type.
 */
class MainActivityLambda11(val classId: Int, val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Shortcut for branch 12, which draws the thumbnail of the given playlist item.
     */
    constructor(item: Innertube.PlaylistItem) : this(12, item)

    /**
     * Shortcut for branch 23; only the mutex is stored, and that branch unlocks it with a null
     * owner.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(23, mutex)

    /**
     * The meaning of p1, p2 and p3 depends on the branch: composable branches ignore p1 or use it
     * as a scope or inner content, measure branches take MeasureScope, Measurable and Constraints,
     * and handler branches use a single argument.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> {
                val activity = captured as MainActivity
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                val imageSize = 1200
                // shouldExecute weighs the change bits in dirty; when it returns false, nothing is
                // emitted and the else branch keeps what was composed before.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Any missing link from the binder down to artworkUri gives null, which
                    // orEmpty turns into a string before resize asks for a 1200 by 1200 version of
                    // the artwork.
                    val uri = activity.binder?.player?.currentMediaItem?.mediaMetadata?.artworkUri
                    val thumbnailUrl = uri?.toString().orEmpty().resize(imageSize, imageSize)
                    ImageFactory.AsyncImage(
                        thumbnailUrl,
                        Modifier.fillMaxSize(1f),
                        null,
                        ContentScale.Fit,
                        null,
                        composer,
                        3120,
                        20
                    )
                }
                else {
                    // Skipping keeps the slot table in step with the previous composition, so the
                    // image stays on screen without being rebuilt.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // This branch has no shouldExecute check, so it composes the restart icon every time
            // it is invoked.
            7 -> {
                val binder = captured as PlayerServiceModern.Binder
                val composer = p2 as ComposerImpl
                val painter = painterResource(R.drawable.restart_player)
                val contentDescription = stringResource(R.string.info_restart_player_service)
                val tint = colorResource(R.color.important)
                val modifier = Modifier.size(24.dp)
                // The click lambda is remembered and rebuilt only when the binder instance
                // changes, so recompositions with the same binder reuse one lambda and do not
                // disturb the clickable modifier.
                val changedInstance = composer.changedInstance(binder)
                var onClick = composer.rememberedValue()
                if (changedInstance || onClick === Composer.Empty) {
                    onClick = LyricsLambda10(binder, 1)
                    composer.updateRememberedValue(onClick)
                }
                // The icon is fixed at 24 dp and tinted with the important colour resource;
                // tapping it runs the remembered lambda built from the binder.
                Icon(
                    painter,
                    contentDescription,
                    modifier.clickable(onClick = onClick as () -> Unit),
                    tint,
                    composer,
                    0,
                    0
                )
                Unit
            }

            // Pointer callback: p1 is ignored and only the position of the PointerInputChange in
            // p2 is passed on, so the consumer sees an Offset rather than the whole change.
            1 -> {
                val onPositionChange = captured as (Offset) -> Unit
                val change = p2 as PointerInputChange
                onPositionChange.invoke(change.position)
                Unit
            }

            2 -> {
                val textFieldSize = captured as TextFieldSize
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val intrinsicConstraints = p3 as Constraints

                // The field's minSize is clamped into the incoming bounds before it becomes the
                // new minimum; for example, minSize width 150 with minWidth 0 and maxWidth 100
                // gives a minimum of 100, while width 50 gives 50.
                val minSize = textFieldSize.minSize
                val placeable = measurable.measure(
                    intrinsicConstraints.copy(
                        minWidth = minSize.width.coerceIn(
                            intrinsicConstraints.minWidth,
                            intrinsicConstraints.maxWidth
                        ),
                        minHeight = minSize.height.coerceIn(
                            intrinsicConstraints.minHeight,
                            intrinsicConstraints.maxHeight
                        )
                    )
                )
                val width = placeable.width
                val height = placeable.height
                // The layout takes exactly the measured size and no alignment lines;
                // ModifierLambda3 with id 7 holds the placeable for the placement step.
                val placementBlock = ModifierLambda3(placeable, 7)
                measureScope.layout(width, height, emptyMap(), placementBlock)
            }

            // The menu's composable entries are read once and kept in the slot table, so swapping
            // dropdownMenu.components for a new list later does not reach this slot while it stays
            // in composition.
            18 -> {
                val dropdownMenu = captured as DropdownMenu
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 0x1, (dirty and 0x11) != 16)) {
                    var composables = composer.rememberedValue()
                    if (composables === Composer.Empty) {
                        composables = dropdownMenu.components
                        composer.updateRememberedValue(composables)
                    }
                    // Each entry is a composable lambda and is called with change flags of 0, in
                    // list order.
                    val it = (composables as List<*>).iterator()
                    while (it.hasNext()) {
                        (it.next() as (Composer, Int) -> Unit).invoke(composer, 0)
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Selection handler for a text field: p1 and p2 are the requested start and end, p3
            // says whether they already refer to the untransformed text, and the Boolean result
            // says whether the selection was applied.
            3 -> {
                val it = captured as CoreTextFieldSemanticsModifierNode
                val start = p1 as Int
                val end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                // Offsets in transformed text, for instance after a visual transformation, are
                // mapped back through offsetMapping so the selection is stored against the
                // original string.
                val start2 = if (relativeToOriginal) start else it.offsetMapping.transformedToOriginal(
                    start
                )
                val end2 = if (relativeToOriginal) end else it.offsetMapping.transformedToOriginal(
                    end
                )
                // A disabled field, or a request equal to the current selection, is rejected with
                // false before any state changes.
                if (!it.enabled || (start2 == it.value.selection.start && end2 == it.value.selection.end))
                    return false

                // The range is checked in sorted order, so a reversed request still validates;
                // start 5 and end 2 give 2 and 5, and with a text of length 4 the max of 5 fails.
                val minOffset = start2.coerceAtMost(end2)
                val maxOffset = start2.coerceAtLeast(end2)
                // Out of range requests hide the floating toolbar and clear the handles before
                // returning false, so no stale selection UI remains.
                if (minOffset < 0 || maxOffset > it.value.annotatedString.text.length) {
                    it.manager.updateFloatingToolbar(false)
                    it.manager.setHandleState(HandleState.None)
                    return false
                }
                // A collapsed range, or one given in original offsets, is treated as plain cursor
                // placement without handles; only a real transformed range enters selection mode.
                if (relativeToOriginal || start2 == end2) {
                    it.manager.updateFloatingToolbar(false)
                    it.manager.setHandleState(HandleState.None)
                }
                else {
                    it.manager.enterSelectionMode(true)
                }
                // The new selection reaches the field only through onValueChange, keeping the text
                // itself unchanged and passing a null composition range.
                it.state.onValueChange.invoke(
                    TextFieldValue(
                        it.value.annotatedString,
                        TextRange(start2, end2),
                        null
                    )
                )
                // Reaching this point means the selection was handed to onValueChange, so the
                // handler reports success.
                true
            }

            // Measures a slider part with the given constraints unchanged and reports its centre
            // line as the CornerSizeAlignmentLine.
            4 -> {
                val sliderState = captured as SliderState
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                // The centre line is taken across the thin axis: a horizontal slider 48 px tall
                // gives 24, a vertical one uses half its width instead.
                val baseline = if (sliderState.orientation == Orientation.Vertical)
                    placeable.width / 2
                else
                    placeable.height / 2
                measureScope.layout(
                    placeable.width,
                    placeable.height,
                    mapOf<AlignmentLine, Int>(CornerSizeAlignmentLine to baseline),
                    ModifierLambda3(placeable, 11)
                )
            }

            // Measure block whose minimum height comes from the captured size function, read on
            // each measure so the height follows that function's current value.
            5 -> {
                val size = captured as () -> Dp
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints

                val computeChartHeight = size.invoke()
                // A specified size is rounded to pixels and clamped into the constraints; 120 dp
                // at density 2 gives 240 px, which a max height of 200 clamps to 200, while
                // Dp.Unspecified starts from 0 and is raised to minHeight.
                val constraintHeight = constraints.constrainHeight(
                    if (computeChartHeight != Dp.Unspecified)
                        with(measureScope) { computeChartHeight.roundToPx() }
                    else
                        0
                )
                // Only minHeight is replaced, so the child may still grow up to the original
                // maxHeight.
                val placeable = measurable.measure(
                    constraints.copy(minHeight = constraintHeight)
                )
                val width = placeable.width
                val height = placeable.height
                val placementBlock = ModifierLambda3(placeable, 12)
                measureScope.layout(width, height, emptyMap(), placementBlock)
            }

            // Decoration box wrapper for a search field: p1 is the inner text field composable
            // that the search draws around.
            6 -> {
                val search = captured as AbstractSearch
                val innerTextField = p1 as (Composer, Int) -> Unit
                val composer = p2 as ComposerImpl
                var dirty = p3 as Int
                // When the caller gave no change information for innerTextField, the bits are
                // filled in here from whether that lambda instance changed, so skipping still
                // works.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // Only the bits for innerTextField are passed on to DecorationBox.
                    search.DecorationBox(innerTextField, composer, dirty and 0xE)
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Wraps a lazy list item's content: the same change-bit check as above, based on the
            // item scope, decides whether content is re-invoked or skipped.
            8 -> {
                val content = captured as Function3<Any?, Any?, Any?, Any?>
                val itemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // The wrapped content receives the same item scope and only the change bits
                    // that describe it.
                    content.invoke(itemScope, composer, dirty and 0xE)
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Settings row that opens the licenses; its click lambda is remembered and rebuilt
            // only when the root NavHostController instance changes.
            9 -> {
                val rootNavController = captured as NavHostController
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    val text = stringResource(R.string.word_licenses)
                    val changedInstance = composer.changedInstance(rootNavController)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        onClick = NavControllerLambda0(rootNavController, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    SettingComponents.Text(
                        text,
                        onClick as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        1572864,
                        60
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                val cornerRadius = captured as Preferences.Int
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // The accent colour is read from LocalAppearance, so a theme change recomposes
                    // this preview with the new colour.
                    val accent = (composer.consume(LocalAppearance) as Appearance).colorPalette.accent
                    var derivedShape = composer.rememberedValue()
                    // The derived shape state is created once with no key; it recomputes through
                    // derivedStateOf from whatever state UiSettingsLambda14 reads, rather than by
                    // being rebuilt here.
                    if (derivedShape === Composer.Empty) {
                        derivedShape = AnchoredGroupPath.derivedStateOf(UiSettingsLambda14(cornerRadius, 0))
                        composer.updateRememberedValue(derivedShape)
                    }
                    val shapeState = derivedShape as State<*>

                    // A 40 dp preview square draws a 2 dp accent border and a fill at 20 percent
                    // of the accent's alpha, both using the same derived shape, so the outline and
                    // fill always match.
                    Box(
                        Modifier
                            .size(40.dp)
                            .border(2.dp, accent, shapeState.value as Shape)
                            .background(accent.copy(alpha = 0.2f), shapeState.value as Shape),
                        composer,
                        0
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Content for an animated visibility block: no skip check is made and the whole body
            // is delegated to Search with the visibility scope.
            11 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as ComposerImpl
                val search = captured as Search
                Search.animatedVisibilityContent(
                    search,
                    visibilityScope,
                    composer
                )
                Unit
            }

            13 -> {
                val sort = captured as Sort
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                // Lists one grid menu entry per constant of the current sort key's enum class and
                // lets each one change the sort.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // enumConstants is null when the sortBy value's class is not an enum, in which
                    // case an empty group is opened and no entries appear.
                    val items = sort.sortBy.javaClass.enumConstants as Array<Enum<*>>?
                    if (items == null) {
                        // The two branches use distinct group keys, so switching between the empty
                        // and filled cases replaces the group instead of mixing slots; the single
                        // endReplaceGroup below closes whichever one was opened.
                        composer.startReplaceGroup(161481920)
                    }
                    else {
                        composer.startReplaceGroup(161481921)
                        for (element in items) {
                            val text: String
                            // Constants that implement TextView supply a composable label; others
                            // fall back to the enum name, each inside its own group so the slot
                            // layout stays consistent when the kind changes.
                            if (element is TextView) {
                                composer.startReplaceGroup(1538537602)
                                text = element.getText(0, composer)
                                composer.endReplaceGroup()
                            }
                            else {
                                composer.startReplaceGroup(1538538018)
                                composer.endReplaceGroup()
                                text = element.name
                            }
                            // The icon is another instance of this class with classId 14 and the
                            // same constant, wrapped with rememberComposableLambda so the entry
                            // gets a stable composable.
                            val icon = rememberComposableLambda(
                                -232287552,
                                true,
                                MainActivityLambda11(14, element),
                                composer
                            )
                            // The click lambda is rebuilt when either the Sort or the constant
                            // instance changes; otherwise the remembered one from the previous
                            // pass is reused.
                            val invalid = composer.changedInstance(sort) or composer.changedInstance(element)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === Composer.Empty) {
                                onClick = UrlLambda1(sort, element, 2)
                                composer.updateRememberedValue(onClick)
                            }
                            GridMenu.Entry(
                                text,
                                icon,
                                null,
                                false,
                                onClick as () -> Unit,
                                null,
                                null,
                                composer,
                                12582960,
                                108
                            )
                        }
                    }
                    composer.endReplaceGroup()
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                // Icon for one sort option: constants that are Drawable supply their own painter,
                // and any other enum gets the close drawable as a fallback.
                val entry = captured as Enum<*>
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    val painter = if (entry is Drawable) {
                        composer.startReplaceGroup(109966596)
                        val icon = entry.getIcon(composer)
                        composer.endReplaceGroup()
                        icon
                    }
                    else {
                        composer.startReplaceGroup(109968867)
                        val icon = painterResource(R.drawable.close)
                        composer.endReplaceGroup()
                        icon
                    }
                    // The enum name doubles as the content description, and the tint follows the
                    // palette's text colour.
                    Icon(
                        painter,
                        entry.name,
                        Modifier.size(TabToolBar.TOOLBAR_ICON_SIZE),
                        Dependencies.colorPalette().text,
                        composer,
                        384,
                        0
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws the menu content held by MenuState, calling it with change flags of 0 so it
            // decides its own recomposition.
            15 -> {
                val state = captured as MenuState
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    val composable = state.content as (Composer, Int) -> Unit
                    composable.invoke(composer, 0)
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                val item = captured as Innertube.PlaylistItem
                // The size is read from Dimensions on every invocation, before the skip check, and
                // passed to the thumbnail.
                val thumbnailSize = Dimensions.thumbnails.playlist
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // The playlist key and the thumbnail URL go to the thumbnail, and the URL is
                    // null when the item has no thumbnail.
                    PlaylistItem.Thumbnail(
                        item.key,
                        item.thumbnail?.url,
                        thumbnailSize,
                        null,
                        true,
                        composer,
                        0,
                        8
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                // Game button label: it reads isGameStarted on every executed pass, showing Stop
                // while a game is running and Start otherwise, in bold 18 sp white text.
                val gameStats = captured as GameStatsModel
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text(
                        if (gameStats.isGameStarted.value) "Stop" else "Start",
                        null,
                        PacmanWhite,
                        18.sp,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1597824,
                        0,
                        262058
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Composes the action bar for the given nav controller, unless shouldExecute allows a
            // skip.
            17 -> {
                val navController = captured as NavHostController
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    ActionBar(
                        navController
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                val mood = captured as Mood
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                // The layout node is built by hand here: a top-aligned, horizontally centred
                // column measure policy, the current composition locals, the modifier and the
                // composite key hash are set on a reusable UI node.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Inlined Column layout node
                    val measurePolicy = columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // The 64-bit composite key hash is folded into an Int by XOR-ing its upper
                    // half into its lower half before truncating.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = materializeModifier(composer, Modifier)
                    composer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    }
                    else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, which avoids pushing an unchanged value to the node.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // This click lambda has no key and is made once; every later recomposition
                    // reuses the same UtilsLambda0 instance.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = UtilsLambda0(13)
                        composer.updateRememberedValue(onClick)
                    }
                    // The header shows the globe icon with the mood's name as its title.
                    HeaderWithIcon(
                        R.drawable.globe,
                        224304,
                        composer,
                        Modifier,
                        mood.name,
                        onClick as () -> Unit,
                        true,
                        true
                    )
                    // endNode closes the node opened by startReusableNode, so the header above
                    // becomes the column's only child.
                    composer.endNode()
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Modifier transformer: p1 is the incoming Modifier and the result is that modifier
            // with a graphics layer driven by the pager state.
            20 -> {
                val pagerState = captured as DefaultPagerState
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                composer.startReplaceGroup(1272904003)
                // Unlike the other branches, this uses changed rather than changedInstance, so the
                // layer block is rebuilt when the pager state compares unequal, not only when its
                // identity changes.
                val changed = composer.changed(pagerState)
                var layerBlock = composer.rememberedValue()
                if (changed || layerBlock === Composer.Empty) {
                    layerBlock = CodecsLambda1(19, pagerState)
                    composer.updateRememberedValue(layerBlock)
                }
                // The modifier is built inside its own replace group, which is closed before it is
                // returned.
                val result = modifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
                composer.endReplaceGroup()
                result
            }

            // Header for a statistics type, using that type's text and icon; the click lambda is
            // created once with no key.
            21 -> {
                val statisticType = captured as StatisticsType
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    val text = statisticType.getText(composer)
                    val iconId = statisticType.iconId
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = UtilsLambda0(13)
                        composer.updateRememberedValue(onClick)
                    }
                    HeaderWithIcon(
                        iconId,
                        224304,
                        composer,
                        Modifier,
                        text,
                        onClick as () -> Unit,
                        true,
                        true
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Error handler: the throwable in p1, possibly null, is forwarded unchanged to the
            // captured CodecsLambda1.
            22 -> {
                val handler = captured as CodecsLambda1
                handler.invoke(p1 as Throwable?)
                Unit
            }

            // Lock release hook: the mutex is unlocked with a null owner, whatever arguments are
            // passed.
            23 -> {
                val mutex = captured as MutexImpl
                mutex.unlock(null)
                Unit
            }

            // Releases one permit of the captured semaphore, ignoring all arguments.
            24 -> {
                (captured as SemaphoreAndMutexImpl).release()
                Unit
            }

            // Error line for a text input dialog, composed on every call with no skip check.
            25 -> {
                val dialog = captured as TextInputDialog
                val composer = p2 as ComposerImpl
                val errorMessage = dialog.errorMessage
                // The dialog's error message is drawn in red using the xs typography, at 70
                // percent of the width with 15 dp of top padding.
                val style = Dependencies.typography().xs.copy(color = Color.Red)
                BasicText(
                    errorMessage,
                    Modifier.fillMaxWidth(0.7f).padding(top = 15.dp),
                    style,
                    null,
                    0,
                    false,
                    0,
                    0,
                    composer,
                    48,
                    1016
                )
                Unit
            }

            26 -> {
                val builder = captured as TabToolBar.Menu
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // A null buttons list is reported as an uninitialized lateinit property, so
                    // the menu must have its buttons set before this lambda is composed.
                    val buttons = builder.buttons
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property buttons has not been initialized"
                        )
                    for (button in buttons) {
                        // Only MenuIcon buttons draw a list item; every other button still opens
                        // and closes an empty group, so the slot layout stays aligned as the
                        // button types change.
                        if (button is MenuIcon) {
                            composer.startReplaceGroup(1009961783)
                            button.ListMenuItem(composer)
                        }
                        else {
                            composer.startReplaceGroup(1239870425)
                        }
                        composer.endReplaceGroup()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Any classId not matched above lands here and is treated as the playback speed
                // menu, so the captured value must then be a PlaybackSpeed.
                val playbackSpeed = captured as PlaybackSpeed
                val composer = p2 as ComposerImpl
                val dirty = p3 as Int
                if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // One grid entry is made per Speed constant, in declaration order, each
                    // sharing the same fixed icon lambda.
                    for (speed in Speed.entries) {
                        val text = speed.getText(0, composer)
                        // The click lambda is rebuilt when the PlaybackSpeed or the speed's
                        // ordinal changes; otherwise the remembered one is reused.
                        val invalid = composer.changed(playbackSpeed) or composer.changed(speed.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = UrlLambda1(playbackSpeed, speed, 28)
                            composer.updateRememberedValue(onClick)
                        }
                        GridMenu.Entry(
                            text,
                            `ComposableSingletons$PlaybackSpeedKt`.`_lambda$_1259068992`,
                            null,
                            false,
                            onClick as () -> Unit,
                            null,
                            null,
                            composer,
                            12582960,
                            108
                        )
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
