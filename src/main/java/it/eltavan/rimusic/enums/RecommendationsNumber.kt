/*
 * Choices for the number of recommendations, 5 to 20 in steps of 5; each label is the entry's
 * name.
 */
package it.eltavan.rimusic.enums

import androidx.compose.runtime.Composer
import me.bradalia.enums.TextView

enum class RecommendationsNumber : TextView {
    `5`, `10`, `15`, `20`;

    override fun getText(changed: Int, composer: Composer) = name
}
