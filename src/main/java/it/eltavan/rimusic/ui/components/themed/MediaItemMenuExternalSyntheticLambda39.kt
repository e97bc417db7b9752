/*
 * Reacts to a choice of a local playlist: it first hands the playlist id to the optional
 * onSelectPlaylist callback together with onDismiss, then opens the local playlist route for that
 * id. The branch chosen by id makes no difference, since every branch, the else included, runs
 * these same two steps in the same order. Navigation happens even when no selection callback was
 * given.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.navigation.NavHostController

import app.ixtevik.database.models.PlaylistPreview

import io.ktor.util.`StringValues$_CC`

import it.eltavan.rimusic.enums.NavRoutes

/**
 * onSelectPlaylist is typed with a star projection, so this class does not call it itself; it only
 * passes it on to StringValues$_CC.m. onDismiss may be null and is passed along as it is.
 */
class MediaItemMenuExternalSyntheticLambda39(
    private val onSelectPlaylist: Function1<*, Unit>?,
    private val playlistPreview: PlaylistPreview,
    private val onDismiss: (() -> Unit)?,
    private val navController: NavHostController,
    private val id: Int
) : Function0<Unit> {
    /**
     * Takes no arguments and reads all its input from the fields, so invoking the same instance
     * again repeats both steps for the same playlist.
     */
    public final override operator fun invoke() {
        // Ids 0 to 18 and any other value, such as 19 or -1, lead to identical code, so the id
        // given at construction does not change behaviour; an edit to one branch has to be copied
        // to all twenty to keep them alike.
        when (id) {
            // Branch 0 shows the pattern that the other nineteen branches copy exactly.
            0 -> {
                // The null check guards only the hand-off; when onSelectPlaylist is null that step
                // is skipped and control goes straight on to navigation.
                if (onSelectPlaylist != null) {
                    // Passes the playlist id, the selection callback and onDismiss in that order;
                    // this call returns before navigateHere is reached.
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                // The route argument is the playlist id turned into text, so a playlist with id 42
                // opens with the argument "42"; navigateHere receives navController and that
                // string.
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            1 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            2 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            3 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            4 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            5 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            6 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            7 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            8 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            9 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            10 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            11 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            12 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            13 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            14 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            15 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            16 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            17 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            18 -> {
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
            else -> {
                // The else branch covers every id outside 0 to 18 and does the same hand-off and
                // navigation as the numbered branches.
                if (onSelectPlaylist != null) {
                    `StringValues$_CC`.m(playlistPreview.playlist.id, onSelectPlaylist, onDismiss)
                }
                // Here too navigation is unconditional, so a missing selection callback never
                // stops the local playlist screen from opening.
                NavRoutes.localPlaylist.navigateHere(navController, playlistPreview.playlist.id.toString())
            }
        }
    }
}
