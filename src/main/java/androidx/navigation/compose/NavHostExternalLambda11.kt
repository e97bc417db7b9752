/*
 * Holds one function object from a single argument to a result that picks one of four behaviours
 * by `classId` and reads its captured values from seven untyped slots. Branch 0 builds an animated
 * content transform between navigation back-stack entries and keeps a z-order map. Branch 1 draws
 * one frame of a Pacman-style game: the character, food, two ghosts and a maze. Branch 2 fills a
 * lazy grid with a filtered, de-duplicated song list. Any other id paints seven horizontal colour
 * stripes. Each constructor stores its arguments in the slot layout its branch expects, so the
 * constructor, the id and the receiver passed to `invoke` must all match.
 */
package androidx.navigation.compose

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastDistinctBy
import androidx.compose.ui.util.fastFilter
import androidx.navigation.NavBackStackEntry
import app.ixtevik.android.Preferences.Boolean as PreferencesBoolean
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import it.eltavan.rimusic.extensions.games.pacman.GameViewModel
import it.eltavan.rimusic.extensions.games.pacman.models.EnemyMovementModel
import it.eltavan.rimusic.extensions.games.pacman.models.GameStatsModel
import it.eltavan.rimusic.extensions.games.pacman.models.PacFood
import it.eltavan.rimusic.extensions.games.pacman.ui.theme.PacmanMazeColor
import it.eltavan.rimusic.extensions.games.pacman.ui.theme.PacmanOrange
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import me.bradalia.innertube.model.InnertubeSong
import me.bradalia.ixtevik.nightly.R

/**
 * What each slot means depends entirely on `classId`. If the id and the constructor that filled
 * the slots disagree, `invoke` fails with a `ClassCastException` at the first cast.
 */
class `NavHostKt$$ExternalSyntheticLambda11` : (Any?) -> Any?
{
    /**
     * Ids 0, 1 and 2 select their own branches. Every other value, including the 3 set by the
     * stripe constructor, falls through to the stripe-drawing `else` branch.
     */
    @JvmField val classId: Int
    /**
     * Slots are read only through casts inside `invoke`. The generic constructor is the only one
     * that requires slot6 to be a `MutableState`.
     */
    @JvmField val slot0: Any?
    @JvmField val slot1: Any?
    @JvmField val slot2: Any?
    @JvmField val slot3: Any?
    @JvmField val slot4: Any?
    @JvmField val slot5: Any?
    @JvmField val slot6: Any?

    // Seven colour stripes drawn behind a component
    constructor(
        color1: MutableState<*>,
        color2: MutableState<*>,
        color3: MutableState<*>,
        color4: MutableState<*>,
        color5: MutableState<*>,
        color6: MutableState<*>,
        color7: MutableState<*>
    ) {
        // Id 3 has no branch of its own and is handled by `else`.
        classId = 3
        // The first colour goes into slot6, not slot0. The `else` branch reads slot6 as the top
        // stripe, so these two assignment orders must change together.
        slot6 = color1
        slot0 = color2
        slot1 = color3
        slot2 = color4
        slot3 = color5
        slot4 = color6
        slot5 = color7
    }

    // Pacman game canvas
    constructor(
        gameViewModel: GameViewModel,
        gameStatsModel: GameStatsModel,
        animatable: Animatable<*, *>,
        pacFood: PacFood,
        resources: Resources,
        enemyMovementModel: EnemyMovementModel,
        sweepAnimation: InfiniteTransition.TransitionAnimationState<*, *>
    ) {
        // Selects the game-drawing branch.
        classId = 1
        slot0 = gameViewModel
        slot1 = gameStatsModel
        slot2 = animatable
        slot3 = pacFood
        slot4 = resources
        // The enemy model goes in slot6 and the sweep animation in slot5. Branch 1 casts them in
        // that same order, so swapping them breaks the casts.
        slot6 = enemyMovementModel
        slot5 = sweepAnimation
    }

    /**
     * Used for ids 0 and 2, and for any id the caller chooses. The last value is slot6. Branch 0
     * reads it as the pop flag `MutableState<Boolean>`, and branch 2 passes it on as the rows'
     * item state.
     */
    constructor(
        value0: Any?,
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        value5: Any?,
        state: MutableState<*>,
        classId: Int
    ) {
        this.classId = classId
        slot0 = value0
        slot1 = value1
        slot2 = value2
        slot3 = value3
        slot4 = value4
        slot5 = value5
        slot6 = state
    }

    /**
     * The receiver must be an `AnimatedContentTransitionScope` for id 0, a `LazyGridScope` for id
     * 2, and a `DrawScope` for every other id. Id 0 returns a `ContentTransform`; every other
     * branch returns `Unit`.
     */
    override fun invoke(receiver0: Any?): Any?
    {
        return when (classId)
        {
            0 ->
            {
                // Entry ids map to z values, and the map is shared across calls. Each transition
                // therefore starts from the z value stored by the previous one.
                val zIndices            = slot0     as MutableObjectFloatMap<String>
                val navigator           = slot1     as ComposeNavigator
                val enter               = slot2     as (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition
                val exit                = slot3     as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition
                val sizeTransform       = slot4     as (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?
                val transitionsInProgress
                                        = slot5     as State<List<NavBackStackEntry>>
                val isPopBackStack      = slot6     as MutableState<Boolean>
                val receiver = receiver0 as AnimatedContentTransitionScope<NavBackStackEntry>

                // An animated transform is built only while the outgoing entry is in the
                // in-progress list. Otherwise both sides use `None`, so the content swaps without
                // animation.
                if (receiver.initialState in transitionsInProgress.value) {
                    val initialId = receiver.initialState.id
                    // The first time an entry id is seen, 0 is inserted and used.
                    var zIndex = zIndices.getOrPut(initialId) { 0F }

                    // Popped entries go below, pushed entries go above
                    if (receiver.targetState.id != receiver.initialState.id) {
                        // Either the navigator's pop flag or the local flag counts as a pop.
                        // Worked example: the outgoing entry sits at z 2. A push gives the target
                        // 3, and a pop gives it 1.
                        zIndex = if (navigator.isPop.value || isPopBackStack.value) zIndex - 1F
                        else    zIndex + 1F
                    }
                    // The target's z is stored under its id so the next transition leaving it
                    // starts from there. When the ids are equal, the existing value is written
                    // back unchanged.
                    zIndices[receiver.targetState.id] = zIndex

                    // All three transition lambdas are called with the same scope. The size
                    // transform may be null.
                    ContentTransform(
                        enter(receiver),
                        exit(receiver),
                        zIndex,
                        sizeTransform(receiver)
                    )
                }
                else    EnterTransition.None togetherWith ExitTransition.None
            }
            1 ->
            {
                // The slot layout follows the game constructor above, where slot5 is the sweep
                // state and slot6 the enemy model.
                val gameViewModel       = slot0     as GameViewModel
                val gameStatsModel      = slot1     as GameStatsModel
                val animatable          = slot2     as Animatable<Float, *>
                val pacFood             = slot3     as PacFood
                val resources           = slot4     as Resources
                val sweepAnimation      = slot5     as State<Float>
                val enemyMovementModel  = slot6     as EnemyMovementModel
                val receiver            = receiver0 as DrawScope

                // The same start angle is also passed to every food arc below.
                val startAngle = gameViewModel.characterStartAngle
                val isGameStarted = gameStatsModel.isGameStarted
                val isReverseMode = gameStatsModel.isReverseMode

                // Before the game starts, the sweep follows the one-shot animatable; for example,
                // a value of 0.75 gives a 270° sweep. After the start, the looping sweep
                // animation's value is used instead.
                val sweepAngle = if (isGameStarted.value) sweepAnimation.value
                else    animatable.value * 360.0f
                // The character is placed relative to the canvas. For a 1080×1920 canvas with zero
                // offsets, its 100×100 box starts at (450, 1765).
                val characterX = gameStatsModel.CharacterXOffset.value + (receiver.size.width / 2.0f - 90.0f)
                val characterY = gameStatsModel.CharacterYOffset.value + (receiver.size.height - 155.0f)
                receiver.drawArc(
                    color = Color.Yellow,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    useCenter = true,
                    topLeft = Offset(x = characterX, y = characterY),
                    size = Size(50.0f * 2.0f, 50.0f * 2.0f),
                    style = Fill
                )

                // Each food item is a full circle with a diameter of 50 × its size. A size of 0.4
                // gives a 20 px dot whose top-left is at the food's position.
                for (food in pacFood.foodList) {
                    receiver.drawArc(color = Color.Yellow, startAngle = gameViewModel.characterStartAngle, sweepAngle = 360.0f, useCenter = true,
                        topLeft = Offset(x = food.xPos, y = food.yPos), size = (50.0f * food.size).let {
                            Size(it, it) },
                        style = Fill)
                }

                // Bonus food uses the same geometry as regular food, drawn in orange instead of
                // yellow.
                for (food in pacFood.bonusFoodList) {
                    receiver.drawArc(color = PacmanOrange, startAngle = gameViewModel.characterStartAngle, sweepAngle = 360.0f, useCenter = true,
                        topLeft = Offset(x = food.xPos, y = food.yPos), size = (50.0f * food.size).let {
                            Size(it, it) },
                        style = Fill)
                }

                // In reverse mode both ghosts use the same reverse image. The cast requires each
                // resource to be a bitmap drawable; any other drawable type throws.
                val redGhost = if (isReverseMode.value) {
                    (resources.getDrawable(R.drawable.ghost_reverse, null) as BitmapDrawable).bitmap.asImageBitmap()
                } else {
                    (resources.getDrawable(R.drawable.ghost_red, null) as BitmapDrawable).bitmap.asImageBitmap()
                }
                // The ghost positions are state values read during drawing, so a change to either
                // one causes the frame to be redrawn.
                receiver.drawImage(image = redGhost, topLeft = enemyMovementModel.redEnemyMovement.value)

                val orangeGhost = if (isReverseMode.value) {
                    (resources.getDrawable(R.drawable.ghost_reverse, null) as BitmapDrawable).bitmap.asImageBitmap()
                } else {
                    (resources.getDrawable(R.drawable.ghost_orange, null) as BitmapDrawable).bitmap.asImageBitmap()
                }
                receiver.drawImage(image = orangeGhost, topLeft = enemyMovementModel.orangeEnemyMovement.value)

                // A new `Path` starts at (0, 0), so the first `lineTo` traces the outer border
                // from the top-left corner. The border path is stroked and the blocks path is
                // filled.
                val borderPath = Path()
                val blocksPath = Path()

                // Outer and inner maze border
                borderPath.lineTo(receiver.size.width, 0.0F)
                borderPath.lineTo(
                    receiver.size.width,
                    receiver.size.height
                )
                borderPath.lineTo(0.0F, receiver.size.height)
                borderPath.lineTo(0.0F, 0.0F)
                // `moveTo` begins a separate subpath, which here is the inner rectangle inset 50
                // px on every side.
                borderPath.moveTo(50.0F, 50.0F)
                borderPath.lineTo(receiver.size.width -
                        50.0F, 50.0F)
                borderPath.lineTo(
                    receiver.size.width - 50.0F,
                    receiver.size.height - 50.0F
                )
                borderPath.lineTo(50.0F, receiver.size.height - 50.0F)
                borderPath.lineTo(50.0F, 50.0F)

                // Centre box
                borderPath.moveTo(receiver.size.width / 2.0f + 90.0f,
                    receiver.size.height / 2.0f + 90.0f)
                // The centre box has three sides and no top edge, because no segment returns to
                // the start point. On a 1080×1920 canvas it spans x 420 to 630 and y 1050 to 1140.
                borderPath.lineTo(
                    receiver.size.width / 2.0f + 90.0f,
                    receiver.size.height / 2.0f + 180.0f)
                borderPath.lineTo(
                    receiver.size.width / 2.0f - 120.0f,
                    receiver.size.height / 2.0f + 180.0f)
                borderPath.lineTo(
                    receiver.size.width / 2.0f - 120.0f,
                    receiver.size.height / 2.0f + 90.0f)

                // Top left block
                blocksPath.moveTo(
                    receiver.size.width / 4.0f + 60.0f,
                    receiver.size.height / 4.0f)
                // Every block uses one outline relative to an anchor (ax, ay). A 70 px stem from
                // ax−20 to ax+50 runs from ay to ay+60 and sits on a 210 px base from ax−90 to
                // ax+120, which runs from ay+60 to ay+120. This block's anchor is (w/4, h/4); on a
                // 1080×1920 canvas that is (270, 480).
                blocksPath.lineTo(
                    receiver.size.width / 4.0f - 20.0f,
                    receiver.size.height / 4.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f - 20.0f,
                    receiver.size.height / 4.0f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f - 90.0f,
                    receiver.size.height / 4.0f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f - 90.0f,
                    receiver.size.height / 4.0f + 120.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f + 120.0f,
                    receiver.size.height / 4.0f + 120.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f + 120.0f,
                    receiver.size.height / 4.0f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f + 50.0f,
                    receiver.size.height / 4.0f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f + 50.0f,
                    receiver.size.height / 4.0f)

                // Top right block
                blocksPath.moveTo(
                    receiver.size.width / 1.5f + 60.0f,
                    receiver.size.height / 4.0f)
                // This block uses the same outline anchored at (w/1.5, h/4), which is (720, 480)
                // on a 1080×1920 canvas.
                blocksPath.lineTo(
                    receiver.size.width / 1.5f - 20.0f,
                    receiver.size.height / 4.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f - 20.0f,
                    receiver.size.height / 4.0f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f - 90.0f,
                    receiver.size.height / 4.0f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f - 90.0f,
                    receiver.size.height / 4.0f + 120.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f + 120.0f,
                    receiver.size.height / 4.0f + 120.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f + 120.0f,
                    receiver.size.height / 4.0f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f + 50.0f,
                    receiver.size.height / 4.0f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f + 50.0f,
                    receiver.size.height / 4.0f)

                // Bottom right block
                blocksPath.moveTo(
                    receiver.size.width / 1.5f + 60.0f,
                    receiver.size.height / 1.15f)
                // This block's anchor y is h/1.15. On a 1920 px tall canvas that is about 1669.6,
                // so the block's base ends near 1789.6, above the inner border at 1870.
                blocksPath.lineTo(
                    receiver.size.width / 1.5f - 20.0f,
                    receiver.size.height / 1.15f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f - 20.0f,
                    receiver.size.height / 1.15f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f - 90.0f,
                    receiver.size.height / 1.15f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f - 90.0f,
                    receiver.size.height / 1.15f + 120.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f + 120.0f,
                    receiver.size.height / 1.15f + 120.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f + 120.0f,
                    receiver.size.height / 1.15f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f + 50.0f,
                    receiver.size.height / 1.15f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 1.5f + 50.0f,
                    receiver.size.height / 1.15f)

                // Bottom left block
                blocksPath.moveTo(
                    receiver.size.width / 4.0f + 60.0f,
                    receiver.size.height / 1.15f)
                // This block is anchored at (w/4, h/1.15) and mirrors the bottom-right block on
                // the left.
                blocksPath.lineTo(
                    receiver.size.width / 4.0f - 20.0f,
                    receiver.size.height / 1.15f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f - 20.0f,
                    receiver.size.height / 1.15f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f - 90.0f,
                    receiver.size.height / 1.15f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f - 90.0f,
                    receiver.size.height / 1.15f + 120.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f + 120.0f,
                    receiver.size.height / 1.15f + 120.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f + 120.0f,
                    receiver.size.height / 1.15f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f + 50.0f,
                    receiver.size.height / 1.15f + 60.0f)
                blocksPath.lineTo(
                    receiver.size.width / 4.0f + 50.0f,
                    receiver.size.height / 1.15f)

                // The stroke width is 6 dp converted to pixels with the draw scope's density. This
                // one stroke draws the outer border, the inner border and the centre box.
                receiver.drawPath(
                    path = borderPath,
                    color = PacmanMazeColor,
                    style = Stroke(
                        width = with(receiver) { 6.dp.toPx() }
                    )
                )

                // A fill closes each subpath back to its start, so every block becomes a solid
                // shape.
                receiver.drawPath(
                    path = blocksPath,
                    color = PacmanMazeColor,
                    style = Fill
                )
                // This branch draws and returns no value.
                Unit
            }
            2 ->
            {
                // The slot layout follows the generic constructor, with slot6 holding the state
                // handed to each row.
                val items                   = slot0     as ArrayList<InnertubeSong>
                val parentalControlEnabled  = slot1     as PreferencesBoolean
                val context                 = slot2     as Context
                val binder                  = slot3     as PlayerServiceModern.Binder
                val hapticFeedback          = slot4     as HapticFeedback
                val values                  = slot5     as SongItem.Values
                val itemState               = slot6     as MutableState<*>
                val receiver                = receiver0 as LazyGridScope

                // With parental control on, explicit songs are dropped, and then only the first
                // song per id is kept. For [a, b (explicit), a], the result is [a] with the
                // control on and [a, b] with it off. The de-duplication matters because lazy grid
                // keys must be unique.
                val songs = items
                    .fastFilter { !parentalControlEnabled.value || !it.isExplicit }
                    .fastDistinctBy { it.id }

                // Each row receives the filtered songs, the list a click plays.
                receiver.items(songs, key = { it.id }) { song ->
                    SongItem.Render(song, context, binder, hapticFeedback, values, songs, itemState)
                }
                // This branch only registers grid items and returns no value.
                Unit
            }
            else ->
            {
                // Slot6 is read first, matching the stripe constructor that stored the top colour
                // there.
                val color1              = slot6     as MutableState<Int>
                val color2              = slot0     as MutableState<Int>
                val color3              = slot1     as MutableState<Int>
                val color4              = slot2     as MutableState<Int>
                val color5              = slot3     as MutableState<Int>
                val color6              = slot4     as MutableState<Int>
                val color7              = slot5     as MutableState<Int>
                val receiver            = receiver0 as DrawScope

                // Each `Int` is read as packed ARGB by `Color(Int)`.
                val colors = listOf(
                    Color(color1.value),
                    Color(color2.value),
                    Color(color3.value),
                    Color(color4.value),
                    Color(color5.value),
                    Color(color6.value),
                    Color(color7.value)
                )

                // The height is split into seven equal stripes. For example, 700 px gives 100 px
                // stripes, with stripe i starting at y = 100 × i. The divisor must stay equal to
                // the number of colours.
                val stripeHeight = receiver.size.height / 7

                // The index sets both the colour and the vertical offset, so the list order runs
                // from top to bottom.
                colors.forEachIndexed { index, _ ->
                    receiver.drawRect(
                        colors[index],
                        topLeft = Offset(x = 0F, y = index * stripeHeight),
                        size = Size(receiver.size.width, stripeHeight)
                    )
                }
                // The stripes are drawn directly into the scope, and no value is returned.
                Unit
            }
        }
    }
}
