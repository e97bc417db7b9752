package it.eltavan.rimusic.extensions.games.pacman

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import it.eltavan.rimusic.extensions.games.pacman.models.EnemyMovementModel
import it.eltavan.rimusic.extensions.games.pacman.models.FoodModel
import it.eltavan.rimusic.extensions.games.pacman.models.GameStatsModel
import it.eltavan.rimusic.extensions.games.pacman.models.PacFood
import kotlin.math.hypot

/**
 * The Pacman round on a board of [width] × [height] px. The character's top left corner sits at
 * (width / 2 - 90, height - 155) moved by the stats' offsets; it is 100 px wide.
 */
class GameViewModel(
    val gameStatsModel: GameStatsModel = GameStatsModel(),
    val pacFood: PacFood = PacFood(),
    val enemyMovementModel: EnemyMovementModel = EnemyMovementModel()
) {
    /** Where the mouth opens: 30° faces right, 120° down, 210° left, 300° up. */
    var characterStartAngle by mutableFloatStateOf(30f)
        private set
    private var dx = 1f
    private var dy = 0f
    private var width = 0f
    private var height = 0f
    private var reverseTicks = 0
    private var roundOver = true
    /** How the last round ended: "Game over" when caught, "You win" when every dot was eaten; null while none has. */
    var result by mutableStateOf<String?>(null)
        private set

    fun setBoardSize(width: Float, height: Float) {
        this.width = width
        this.height = height
    }

    /** Turns the character; [dx], [dy] are -1, 0 or 1. */
    fun turn(dx: Int, dy: Int) {
        this.dx = dx.toFloat()
        this.dy = dy.toFloat()
        characterStartAngle = when {
            dx > 0 -> 30f
            dy > 0 -> 120f
            dx < 0 -> 210f
            else -> 300f
        }
    }

    /** Start or stop; a round that ended (caught or every dot eaten) starts on a new board. */
    fun startStop() = with(gameStatsModel) {
        if (isGameStarted.value) isGameStarted.value = false
        else {
            if (roundOver) newBoard()
            isGameStarted.value = true
        }
    }

    private fun newBoard() {
        roundOver = false
        result = null
        reverseTicks = 0
        gameStatsModel.isReverseMode.value = false
        gameStatsModel.CharacterXOffset.value = 0f
        gameStatsModel.CharacterYOffset.value = 0f
        pacFood.foodList.clear()
        pacFood.bonusFoodList.clear()
        var y = 150f
        while (y < height - 250f) {
            var x = 100f
            while (x < width - 100f) {
                pacFood.foodList += FoodModel(x, y, 0.2f)
                x += 100f
            }
            y += 150f
        }
        listOf(Offset(70f, 70f), Offset(width - 100f, 70f), Offset(70f, height - 200f), Offset(width - 100f, height - 200f))
            .forEach { pacFood.bonusFoodList += FoodModel(it.x, it.y, 0.5f) }
        resetGhosts()
    }

    private fun resetGhosts() {
        enemyMovementModel.redEnemyMovement.value = Offset(width / 2f - 100f, 50f)
        enemyMovementModel.orangeEnemyMovement.value = Offset(width / 2f, 50f)
    }

    /** One step of a running round: move, eat, let the ghosts chase (or flee) and catch. */
    fun tick() = with(gameStatsModel) {
        if (!isGameStarted.value) return@with
        val baseX = width / 2f - 90f
        val baseY = height - 155f
        CharacterXOffset.value = (CharacterXOffset.value + dx * STEP).coerceIn(50f - baseX, width - 150f - baseX)
        CharacterYOffset.value = (CharacterYOffset.value + dy * STEP).coerceIn(50f - baseY, height - 150f - baseY)
        val center = Offset(baseX + CharacterXOffset.value + 50f, baseY + CharacterYOffset.value + 50f)

        fun FoodModel.reached() = hypot(xPos + 25f * size - center.x, yPos + 25f * size - center.y) < REACH
        pacFood.foodList.removeAll { it.reached() }
        if (pacFood.bonusFoodList.removeAll { it.reached() }) reverseTicks = REVERSE_TICKS
        if (reverseTicks > 0) reverseTicks--
        isReverseMode.value = reverseTicks > 0

        for (ghost in listOf(enemyMovementModel.redEnemyMovement, enemyMovementModel.orangeEnemyMovement)) {
            val toward = center - ghost.value
            val distance = hypot(toward.x, toward.y)
            if (distance < REACH) {
                if (isReverseMode.value) resetGhosts()
                else {
                    end("Game over")
                    return@with
                }
            } else {
                val step = GHOST_STEP / distance * (if (isReverseMode.value) -1f else 1f)
                ghost.value = Offset((ghost.value.x + toward.x * step).coerceIn(50f, width - 100f),
                    (ghost.value.y + toward.y * step).coerceIn(50f, height - 100f))
            }
        }
        if (pacFood.foodList.isEmpty() && pacFood.bonusFoodList.isEmpty()) end("You win")
    }

    private fun end(message: String) {
        gameStatsModel.isGameStarted.value = false
        roundOver = true
        result = message
    }

    private companion object {
        const val STEP = 8f
        const val GHOST_STEP = 4f
        const val REACH = 50f
        const val REVERSE_TICKS = 300
    }
}
