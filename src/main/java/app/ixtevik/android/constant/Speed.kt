package app.ixtevik.android.constant

import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView

/** The playback speeds the player offers, as a multiple of normal speed. */
enum class Speed(val value: Float) : TextView {
    SLOWEST(0.25f), SLOWER(0.5f), SLOW(0.75f), NORMAL(1f), FAST(1.25f), FASTER(1.5f), FASTEST(2f);

    override fun getText(changed: Int, composer: Composer) = "${value.toString().removeSuffix(".0")}x"
}
