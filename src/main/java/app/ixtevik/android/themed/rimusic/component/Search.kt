/*
 * A search holder on top of AbstractSearch whose bar animates its field in and out with isVisible.
 */
package app.ixtevik.android.themed.rimusic.component

import it.eltavan.rimusic.MainActivityLambda11
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ixtevik.android.themed.common.component.AbstractSearch

/** The search of a list screen; its field appears while [isVisible]. */
class Search(placeholder: String = "Search") : AbstractSearch(placeholder) {
    /**
     * AnimatedVisibility composes its content only while isVisible is true or while animating out.
     * The content is MainActivityLambda11 built with 11 and this search, invoked with the current
     * composer.
     */
    @Composable
    fun SearchBar() = AnimatedVisibility(isVisible) { MainActivityLambda11(11, this@Search).invoke(this, currentComposer, 0) }

    companion object {
        /**
         * Ignores scope and composer and just draws the given search's SearchField.
         */
        fun animatedVisibilityContent(search: Search, scope: AnimatedVisibilityScope, composer: Composer) = search.SearchField()
    }
}
