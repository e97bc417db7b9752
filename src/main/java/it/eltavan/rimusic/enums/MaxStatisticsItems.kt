/*
 * Choices for how many items statistics show, from 10 to 50.
 */
package it.eltavan.rimusic.enums

import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView

enum class MaxStatisticsItems : TextView {
    `10`, `20`, `30`, `40`, `50`;

    /**
     * The label is the entry's name itself, e.g. "30".
     */
    override fun getText(changed: Int, composer: Composer) = name
}
