/*
 * Builds the song menus that are shown through MenuState. BaseMediaItemMenu draws the header and
 * the entry list from callbacks; MediaItemMenu and PlayerMenu fill those callbacks with actions,
 * many of them through the player service's binder. NonQueuedMediaItemMenu adds playlist and
 * library removal under MediaItemMenu, and AddToPlaylistMenu lists the stored playlists. The menus
 * other than AddToPlaylistMenu open a restart group and, when ending it, register a lambda with
 * all their arguments so Compose can rerun them. Album and artist ids travel in the song's
 * metadata extras, which linkFromLibrary may fill from the database.
 */
package it.eltavan.rimusic.ui.components.themed

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.Download
import androidx.navigation.NavHostController
import app.ixtevik.database.models.PlaylistPreview
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.MainActivityLambda4
import it.eltavan.rimusic.enums.NavRoutes
import me.bradalia.component.dialog.TextInputDialog
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.LocalMenuState
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.player.PlayerLambda47
import it.eltavan.rimusic.ui.screens.player.PlayerLambda88
import me.bradalia.database.artistId
import me.bradalia.ixtevik.nightly.R

// The song menus, in compiled form: composer and changed flags last, `default` marking the
// parameters left at their defaults. A menu is shown with MenuState.display.

private fun Composer.entry(icon: Int, text: String, onClick: () -> Unit) =
    MenuEntry(icon, text, onClick, null, null, true, null, this, 0, 0)

/**
 * Resolves a string resource and then draws it like a literal-text entry.
 */
private fun Composer.entry(icon: Int, text: Int, onClick: () -> Unit) = entry(icon, stringResource(text), onClick)

/** An entry whose text-input dialog starts at [value]; confirming keeps the song in the library and [update]s it with the text. */
private fun Composer.edit(text: String, mediaItem: MediaItem, value: CharSequence?, onDismiss: () -> Unit, update: Database.(String) -> Unit) {
    // This is read outside the click handler, since the composition local can only be read while
    // composing.
    val menuState = LocalMenuState.current
    entry(R.drawable.text, text) {
        // The dialog replaces the current menu in the single MenuState.
        menuState.display {
            // Keying remember on song and label keeps the same dialog object across
            // recompositions. Confirming runs update inside an async database transaction, after
            // the PlayerLambda47 step.
            remember(mediaItem, text) { TextInputDialog(text, value?.toString().orEmpty(), onDismiss = onDismiss) { Database.asyncTransaction { PlayerLambda47(7, mediaItem)(); update(it) } } }.Render()
        }
    }
}

/**
 * A song's title and artists over its entries: radio, play next, enqueue, add to playlist, go to
 * album and artist (when the song names them), download, remove cached data, copy title, details,
 * edit title and artists.
 */
@Suppress("UNCHECKED_CAST")
fun BaseMediaItemMenu(
    navController: NavHostController, onDismiss: () -> Unit, mediaItem: MediaItem, modifier: Modifier,
    onStartRadio: () -> Unit, onPlayNext: () -> Unit, onEnqueue: () -> Unit, onAddToPlaylist: () -> Unit, onGoToAlbum: () -> Unit,
    onGoToArtist: () -> Unit, onDownload: () -> Unit, onRemoveCachedData: () -> Unit, onCopyTitle: () -> Unit,
    composer: Composer, changed: Int, changed1: Int, default: Int
) {
    composer.startRestartGroup(-1076420219)
    // The extras are read before any entry so the library's album and artist ids are in place for
    // the checks below; the bundle is changed in place.
    val extras = mediaItem.mediaMetadata.extras?.also { linkFromLibrary(mediaItem.mediaId, it) }
    Column(modifier) {
        // The header shows the title over the artist, each empty when the metadata has none.
        MainActivityLambda14(Modifier, ComposableLambdaImpl({ Text(mediaItem.mediaMetadata.title?.toString().orEmpty()) }, true, 0),
            ComposableLambdaImpl({ Text(mediaItem.mediaMetadata.artist?.toString().orEmpty()) }, true, 1), 15).invoke(composer, 0)
        composer.entry(R.drawable.arrow_right, R.string.start_radio, onStartRadio)
        composer.entry(R.drawable.arrow_right, R.string.play_next, onPlayNext)
        composer.entry(R.drawable.arrow_right, R.string.enqueue, onEnqueue)
        composer.entry(R.drawable.playlist, R.string.add_to_playlist, onAddToPlaylist)
        // Album and artist entries appear only when the extras carry an id, either from the song
        // itself or from linkFromLibrary.
        if (extras?.getString("albumId") != null) composer.entry(R.drawable.arrow_right, R.string.go_to_album, onGoToAlbum)
        if (extras?.getString("artistId") != null) composer.entry(R.drawable.arrow_right, R.string.go_to_artist, onGoToArtist)
        composer.entry(R.drawable.arrow_right, R.string.download, onDownload)
        composer.entry(R.drawable.close, R.string.remove_cached_data, onRemoveCachedData)
        composer.entry(R.drawable.text, R.string.copy_title, onCopyTitle)
        // Details closes the menu before navigating to the song's details route with the media id.
        composer.entry(R.drawable.text, "Details") { onDismiss(); NavRoutes.songDetails.navigateHere(navController, mediaItem.mediaId) }
        // Title and artists are edited as plain text, starting from the current metadata; missing
        // metadata starts the dialog blank.
        composer.edit("Edit title", mediaItem, mediaItem.mediaMetadata.title, onDismiss) { songTable.updateTitle(mediaItem.mediaId, it) }
        composer.edit("Edit artists", mediaItem, mediaItem.mediaMetadata.artist, onDismiss) { songTable.updateArtists(mediaItem.mediaId, it) }
    }
    // Registers the rerun with the same arguments, so Compose can recompose this menu on its own.
    composer.endRestartGroup()?.updateScope(MediaItemMenuExternalSyntheticLambda16(navController, onDismiss, mediaItem, modifier,
        onStartRadio, onPlayNext, onEnqueue, onAddToPlaylist, onGoToAlbum, onGoToArtist, onDownload, onRemoveCachedData, onCopyTitle,
        changed, changed1, default) as (Composer, Int) -> Unit)
}

// Names in [extras] the album and artist that the library links to the song, where they name none.
private fun linkFromLibrary(songId: String, extras: Bundle) {
    // Both queries are remembered per song and collected starting at null, so the first pass may
    // write null. getString then still reads null, and a later pass fills in the real ids.
    val albumId = remember(songId) { Database.albumTable.findBySongId(songId) }.collectAsState(null).value?.id
    val artistId = remember(songId) { Database.songArtistMapTable.artistId(songId) }.collectAsState(null).value
    // An id already in the extras wins over the library's. For example, a song with albumId set
    // keeps it, while a missing artistId is taken from the song–artist map.
    if (extras.getString("albumId") == null) extras.putString("albumId", albumId)
    if (extras.getString("artistId") == null) extras.putString("artistId", artistId)
}

/**
 * The menu of a song on any list: the common entries acting through the bound player. A given
 * callback replaces the entry's own action (`onStartRadio` receives the song, `onGoToAlbum` the
 * album's browse id); the other callbacks belong to entries this menu does not offer.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun MediaItemMenu(
    navController: NavHostController, onDismiss: (() -> Unit)?, mediaItem: MediaItem, modifier: Modifier?,
    onGoToEqualizer: (() -> Unit)?, onDownload: (() -> Unit)?, onAddToPipedPlaylist: (() -> Unit)?, onShowCreateMenu: (() -> Unit)?,
    onAddToPlaylist: (() -> Unit)?, onShowPlaylist: (() -> Unit)?, onPartyShowMenu: (() -> Unit)?, onSyncShowMenu: (() -> Unit)?,
    onAddToPinnedPlaylist: (() -> Unit)?, onDetails: (() -> Unit)?, onAddToQueueAtIndex: Function2<*, *, Unit>?,
    onAddToQueue: Function1<*, Unit>?, onStartRadio: Function1<*, Unit>?, onPlayNext: (() -> Unit)?, onEnqueue: (() -> Unit)?,
    onGoToAlbum: Function1<*, Unit>?, composer: Composer, changed: Int, changed1: Int, changed2: Int
) {
    composer.startRestartGroup(-1450813339)
    val binder = currentBinder()
    val menuState = LocalMenuState.current
    // Without onDismiss, every entry closes the shared menu instead.
    val dismiss = onDismiss ?: menuState::hide
    val context = LocalContext.current
    val extras = mediaItem.mediaMetadata.extras
    // This is read once per composition. It is false when no binder is bound, the song has no
    // download entry, or its download is not completed.
    val downloaded = binder?.service?.downloadHelper?.downloads?.value?.get(mediaItem.mediaId)?.state == Download.STATE_COMPLETED
    val goTo = MediaItemMenuExternalSyntheticLambda12(navController, dismiss, 0)
    BaseMediaItemMenu(
        navController, dismiss, mediaItem, modifier ?: Modifier,
        onStartRadio = { onStartRadio?.let { (it as (MediaItem) -> Unit)(mediaItem) } ?: MediaItemMenuExternalSyntheticLambda22(binder, mediaItem, 0)(); dismiss() },
        onPlayNext = { (onPlayNext ?: MediaItemMenuExternalSyntheticLambda22(binder, mediaItem, 2))(); dismiss() },
        onEnqueue = { (onEnqueue ?: MediaItemMenuExternalSyntheticLambda22(binder, mediaItem, 3))(); dismiss() },
        onAddToPlaylist = onAddToPlaylist ?: { menuState.display { AddToPlaylistMenu(navController, mediaItem, dismiss, currentComposer, 0) } },
        onGoToAlbum = { extras?.getString("albumId")?.let { (onGoToAlbum as ((String) -> Unit)? ?: goTo)(it) } },
        onGoToArtist = { extras?.getString("artistId")?.let(MediaItemMenuExternalSyntheticLambda12(navController, dismiss, 2)) },
        onDownload = onDownload ?: { MainActivityLambda4(2, context, mediaItem, downloaded)(); dismiss() },
        onRemoveCachedData = if (binder != null) PlayerMenuLambda4(dismiss, binder, mediaItem, 1) else dismiss,
        onCopyTitle = { PlayerLambda47(9, mediaItem)(); dismiss() },
        composer = composer, changed = 0, changed1 = 0, default = 0
    )
    composer.endRestartGroup()?.updateScope(MediaItemMenuExternalSyntheticLambda43(navController, onDismiss, mediaItem, modifier,
        onGoToEqualizer, onDownload, onAddToPipedPlaylist, onShowCreateMenu, onAddToPlaylist, onShowPlaylist, onPartyShowMenu,
        onSyncShowMenu, onAddToPinnedPlaylist, onDetails, onAddToQueueAtIndex, onAddToQueue, onStartRadio, onPlayNext, onEnqueue,
        onGoToAlbum, changed, changed1, changed2, 0) as (Composer, Int) -> Unit)
}

/**
 * The menu of a song that is not in the queue. With [onRemoveFromPlaylist] it offers to take
 * the song out of the playlist it is shown in, with [onDeleteFromDatabase] to delete it from the library.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun NonQueuedMediaItemMenu(
    navController: NavHostController, onDismiss: Function0<*>, mediaItem: MediaItem, modifier: Modifier?,
    onRemoveFromPlaylist: (() -> Unit)?, onHideFromDatabase: (() -> Unit)?, onDeleteFromDatabase: (() -> Unit)?,
    composer: Composer, changed: Int, default: Int
) {
    composer.startRestartGroup(-1187291535)
    val dismiss = onDismiss as () -> Unit
    // Bits of default mark parameters left at their defaults: 8 the modifier, 16
    // onRemoveFromPlaylist, 64 onDeleteFromDatabase. A set bit drops the value; for example,
    // default = 24 ignores both the modifier and the remove callback.
    val remove = onRemoveFromPlaylist.takeIf { default and 16 == 0 }
    val delete = onDeleteFromDatabase.takeIf { default and 64 == 0 }
    Column {
        // All the optional callbacks are null, so every entry takes MediaItemMenu's own action.
        MediaItemMenu(navController, dismiss, mediaItem, modifier.takeIf { default and 8 == 0 }, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, composer, 0, 0, 0)
        // Each extra entry runs its action and then closes the menu.
        if (remove != null) composer.entry(R.drawable.close, R.string.remove_from_playlist) { remove(); dismiss() }
        if (delete != null) composer.entry(R.drawable.close, "Delete from library") { delete(); dismiss() }
    }
    composer.endRestartGroup()?.updateScope(MediaItemMenuExternalSyntheticLambda36(navController, dismiss, mediaItem,
        modifier ?: Modifier, remove ?: {}, onHideFromDatabase ?: {}, onDeleteFromDatabase ?: {}, changed, default) as (Composer, Int) -> Unit)
}

/** The menu of the song the player shows: the common entries; going to an album or artist closes the player. */
@Suppress("UNCHECKED_CAST")
fun PlayerMenu(navController: NavHostController, binder: PlayerServiceModern.Binder, mediaItem: MediaItem, onDismiss: () -> Unit,
               onClosePlayer: () -> Unit, composer: Composer?, changed: Int) {
    // The composer must be non-null; a null one throws here.
    composer!!.startRestartGroup(-1982536150)
    val menuState = LocalMenuState.current
    val context = LocalContext.current
    val extras = mediaItem.mediaMetadata.extras
    val close = { onDismiss(); onClosePlayer() }
    // The downloads are collected as state, so the menu recomposes when a download changes.
    val downloads by binder.service.downloadHelper.downloads.collectAsState()
    BaseMediaItemMenu(
        navController, onDismiss, mediaItem, Modifier,
        onStartRadio = PlayerMenuLambda5(binder, mediaItem, menuState, 0),
        onPlayNext = { MediaItemMenuExternalSyntheticLambda22(binder, mediaItem, 5)(); onDismiss() },
        onEnqueue = { MediaItemMenuExternalSyntheticLambda22(binder, mediaItem, 6)(); onDismiss() },
        onAddToPlaylist = { menuState.display { PlayerLambda88(menuState, navController, binder, mediaItem, onClosePlayer, 1)(currentComposer, 0) } },
        onGoToAlbum = { extras?.getString("albumId")?.let(MediaItemMenuExternalSyntheticLambda12(navController, close, 1)) },
        onGoToArtist = { extras?.getString("artistId")?.let(MediaItemMenuExternalSyntheticLambda12(navController, close, 3)) },
        onDownload = { MainActivityLambda4(2, context, mediaItem, downloads[mediaItem.mediaId]?.state == Download.STATE_COMPLETED)(); onDismiss() },
        onRemoveCachedData = PlayerMenuLambda4(onDismiss, binder, mediaItem, 0),
        onCopyTitle = { PlayerLambda47(9, mediaItem)(); onDismiss() },
        composer = composer, changed = 0, changed1 = 0, default = 0
    )
    composer.endRestartGroup()?.updateScope(PlayerMenuLambda1(navController, binder, mediaItem, onDismiss, onClosePlayer, changed, 0) as (Composer, Int) -> Unit)
}

/** The player's playlist picker: picking a playlist adds the song to it. */
@Suppress("UNCHECKED_CAST")
fun AddToPlaylistPlayerMenu(navController: NavHostController, binder: PlayerServiceModern.Binder, mediaItem: MediaItem,
                            onDismiss: () -> Unit, onClosePlayer: () -> Unit, composer: Composer?, changed: Int) {
    composer!!.startRestartGroup(-559484917)
    // Picking a playlist here closes both the menu and the player; id 1 marks the picker as the
    // player's.
    AddToPlaylistMenu(navController, mediaItem, { onDismiss(); onClosePlayer() }, composer, 1)
    composer.endRestartGroup()?.updateScope(PlayerMenuLambda1(navController, binder, mediaItem, onDismiss, onClosePlayer, changed, 1) as (Composer, Int) -> Unit)
}

/** The user's playlists; picking one adds [mediaItem] to it, then opens it. [id]: 0 a song's menu, 1 the player's, 2 the queue's. */
fun AddToPlaylistMenu(navController: NavHostController, mediaItem: MediaItem, onDismiss: () -> Unit, composer: Composer, id: Int) {
    composer.startReplaceGroup(1268405542)
    // Previews are queried once and start empty, so the first pass shows the no-playlists text
    // until the database answers.
    val previews = remember { Database.playlistTable.allAsPreview() }.collectAsState(emptyList<Any?>()).value as List<*>
    // The id is passed on both to the add action and to each entry's click handler.
    val addTo = PlayerMenuLambda10(id, mediaItem)
    Column {
        if (previews.isEmpty()) Text(stringResource(R.string.no_playlists))
        for (preview in previews) {
            preview as PlaylistPreview
            // This adds the song only when the id handed in matches this row's playlist, passing
            // the playlist and its current song count.
            val onSelect = { id: Long -> if (id == preview.playlist.id) addTo(preview.playlist, preview.songCount) }
            composer.entry(R.drawable.playlist, preview.playlist.name, MediaItemMenuExternalSyntheticLambda39(onSelect, preview, onDismiss, navController, id))
        }
    }
    composer.endReplaceGroup()
}

/** Writes the grid menu's shown state (its delegate's setter). */
fun setGridMenuState(state: MutableState<Boolean>, value: Boolean) {
    // A plain setter: any composable reading the state recomposes after it.
    state.value = value
}

/** Writes the item menu's shown state (its delegate's setter). */
fun setItemMenuState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
