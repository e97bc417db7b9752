/*
 * Turns a browse id into navigation: based on id it opens the YT_ALBUM or YT_ARTIST route for that
 * browse id, then calls onNavigated if one was given.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.navigation.NavHostController

import it.eltavan.rimusic.enums.NavRoutes

class MediaItemMenuExternalSyntheticLambda12(
    private val navController: NavHostController,
    private val onNavigated: (() -> Unit)?,
    private val id: Int
) : Function1<String, Unit> {
    public final override operator fun invoke(browseId: String) {
        // Ids 0 and 1 open YT_ALBUM; 2 and any other value open YT_ARTIST, so id 5 shows an artist
        // page.
        when (id) {
            0 -> {
                NavRoutes.YT_ALBUM.navigateHere(navController, browseId)
                onNavigated?.invoke()
            }
            1 -> {
                NavRoutes.YT_ALBUM.navigateHere(navController, browseId)
                onNavigated?.invoke()
            }
            2 -> {
                NavRoutes.YT_ARTIST.navigateHere(navController, browseId)
                onNavigated?.invoke()
            }
            else -> {
                NavRoutes.YT_ARTIST.navigateHere(navController, browseId)
                onNavigated?.invoke()
            }
        }
    }
}
