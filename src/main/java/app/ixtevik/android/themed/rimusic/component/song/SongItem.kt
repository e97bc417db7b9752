/*
 * Draws song rows for every song model the app lists, through six Render overloads. Five of them
 * feed one private Layout, while library songs build their own row. Each path takes its row
 * modifier from rowModifier and asks the player binder whether the song is current or in the
 * download cache. Library songs also honour an ItemSelector: while it is active and the row is
 * selectable, a click toggles the song in the selection instead of running onClick. Values carries
 * the text style and thumbnail size and must be created in composition.
 */
package app.ixtevik.android.themed.rimusic.component.song

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.component.PlatformItem
import app.ixtevik.android.utils.ItemUtils
import app.ixtevik.database.models.Song
import coil3.compose.AsyncImage
import coil3.util.cleanPrefix
import it.eltavan.innertube.Innertube
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.MainActivityLambda14
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.components.themed.NowPlayingSongIndicator
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.forcePlayAtIndex
import it.eltavan.rimusic.utils.shimmerEffect
import me.bradalia.innertube.model.InnertubeSong

/**
 * A song's row: thumbnail, badges, title, artists and the caller's trailing content. The Render
 * overloads take the song models the app lists (library songs, queue items, online songs and
 * videos); a click runs the caller's action, a long click hands the row to [onDismiss]'s menu.
 */
object SongItem : PlatformItem() {
    /**
     * The default thumbnail is 54 by 54 dp with the extra-small text style; the video overload
     * swaps in its own size.
     */
    class Values(val textStyle: TextStyle, val thumbnailSize: DpSize) {
        companion object {
            @Composable
            fun from() = Values(Dependencies.typography().xs, DpSize(54.dp, 54.dp))
        }
    }

    /**
     * Artists and Title clip to one line.
     */
    @Composable
    fun Artists(text: String, values: Values, modifier: Modifier) = BasicText(text, modifier, values.textStyle, maxLines = 1)

    @Composable
    fun Title(text: String, values: Values, modifier: Modifier) = BasicText(text, modifier, values.textStyle, maxLines = 1)

    /** Marks for an explicit, liked or downloaded song. */
    @Composable
    fun Badges(id: String, isDownloaded: Boolean, isLiked: Boolean, isExplicit: Boolean, values: Values, modifier: Modifier = Modifier) {
        // Marks appear in the order E, heart, arrow, each padded 4dp at its end.
        if (isExplicit) BasicText("E", modifier.padding(end = 4.dp), values.textStyle)
        if (isLiked) BasicText("♥", modifier.padding(end = 4.dp), values.textStyle)
        if (isDownloaded) BasicText("↓", modifier.padding(end = 4.dp), values.textStyle)
    }

    @Composable
    fun Thumbnail(url: String, values: Values, modifier: Modifier = Modifier, isSelected: Boolean, isLiked: Boolean, isPlaying: Boolean,
                  thumbnailSize: DpSize = values.thumbnailSize, content: @Composable BoxScope.() -> Unit) {
        // thumbnailSize defaults to values.thumbnailSize, and the box clips everything inside it
        // to the thumbnail shape.
        Box(modifier.size(thumbnailSize.width, thumbnailSize.height).clip(Dependencies.thumbnailShape())) {
            AsyncImage(url, null)
            // Later children draw on top: the selection check, then the play mark, then the
            // caller's content over both.
            if (isSelected) BasicText("✓")
            if (isPlaying) BasicText("▶")
            content()
        }
    }

    /** The grey shimmering row shown while songs load (MainActivityLambda14 id 9). */
    @Composable
    fun Placeholder(size: DpSize, modifier: Modifier) = MainActivityLambda14(ItemUtils, modifier.padding(8.dp), ComposableLambdaImpl({ row: RowScope ->
        ThumbnailShimmer(size)(row)
        Box(Modifier.size(120.dp, 12.dp).shimmerEffect())
    }, true, 0), 9).invoke(currentComposer, 0)

    @Composable
    fun Render(song: Song, context: Context, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback, isHighlighted: Boolean,
               values: Values, modifier: Modifier, isSelectable: Boolean, selector: ItemSelector?, controller: NavHostController,
               isExpanded: Boolean, isEnabled: Boolean, onClick: () -> Unit, thumbnailOverlay: @Composable BoxScope.() -> Unit,
               trailingContent: @Composable RowScope.() -> Unit, onDismiss: () -> Unit) {
        // Membership uses the list's equality check, so an equal Song counts as selected; with no
        // selector nothing is selected.
        val isSelected = selector != null && song in selector
        // Example: on a selectable row with an active selector, a click removes the song if it is
        // held and adds it if not. If the selector is inactive or the row is not selectable, the
        // click runs onClick. The trailing Unit makes the lambda a () -> Unit like onClick.
        val click = if (isSelectable && selector != null && selector.isActive()) {
            { if (isSelected) selector.remove(song) else selector.add(song); Unit }
        } else onClick
        // The row honours isEnabled here, unlike Layout, which always passes true; the long click
        // goes to onDismiss.
        Row(rowModifier(modifier, isHighlighted, isEnabled, feedback, click, onDismiss)) {
            // Selection and playing state reach the thumbnail through SongThumbnailContent, which
            // is then invoked.
            SongThumbnailContent(song, values, isSelected, isPlaying(binder, song.id), thumbnailOverlay)()
            // weight(1f) gives the text column the room left after the thumbnail, duration and
            // trailing content.
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Row {
                    // A song counts as liked whenever likedAt is set, whatever its value.
                    SongTitleRow(song, isDownloaded(binder, song.id), song.likedAt != null, values)()
                    NowPlaying(binder, song.id)
                }
                // Missing artists show as an empty line.
                Artists(song.artistsText.orEmpty(), values, Modifier)
            }
            // Duration text appears only when the song has one; trailing content always comes
            // last.
            song.durationText?.let { BasicText(it, style = values.textStyle) }
            trailingContent()
        }
    }

    /** An online song; a click plays it. */
    @Composable
    fun Render(song: InnertubeSong, context: Context, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback, isHighlighted: Boolean,
               values: Values, modifier: Modifier, controller: NavHostController, isExpanded: Boolean,
               thumbnailOverlay: @Composable BoxScope.() -> Unit, trailingContent: @Composable RowScope.() -> Unit, onDismiss: () -> Unit) =
        Layout(song.id, song.name, song.artistsText, song.durationText, song.thumbnails.lastOrNull()?.url, song.isExplicit, true,
            binder, feedback, isHighlighted, values, modifier, { binder?.player?.forcePlayAtIndex(listOf(song.asMediaItem), 0) },
            thumbnailOverlay, trailingContent, onDismiss)

    /** One of [items]: a click plays them all from this song, a long click puts it in [itemState] for its menu. */
    @Composable
    fun Render(song: InnertubeSong, context: Context, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback, values: Values,
               items: List<InnertubeSong>, itemState: MutableState<*>) =
        Layout(song.id, song.name, song.artistsText, song.durationText, song.thumbnails.lastOrNull()?.url, song.isExplicit, true,
            binder, feedback, false, values, Modifier, { binder?.player?.forcePlayAtIndex(items.map { it.asMediaItem }, items.indexOf(song)) },
            {}, {}, { @Suppress("UNCHECKED_CAST") (itemState as MutableState<Any?>).value = song })

    /**
     * Reads title, artist, artwork and duration from the item's metadata. The duration comes from
     * the extras key durationText and is absent when extras or the key are missing.
     */
    @Composable
    fun Render(mediaItem: MediaItem, context: Context, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback, isHighlighted: Boolean,
               values: Values, modifier: Modifier, controller: NavHostController, isExpanded: Boolean, onClick: () -> Unit,
               thumbnailOverlay: @Composable BoxScope.() -> Unit, trailingContent: @Composable RowScope.() -> Unit, onDismiss: () -> Unit) {
        val metadata = mediaItem.mediaMetadata
        val title = metadata.title?.toString().orEmpty()
        // Explicit is decided on the raw title starting with e:, before cleanPrefix is applied.
        // isOnline is false, so no platform badge is drawn.
        Layout(mediaItem.mediaId, title.cleanPrefix(), metadata.artist?.toString(), metadata.extras?.getString("durationText"),
            metadata.artworkUri?.toString(), title.startsWith("e:"), false, binder, feedback, isHighlighted, values, modifier, onClick,
            thumbnailOverlay, trailingContent, onDismiss)
    }

    /**
     * Uses the item's key as the id for the playing and download checks, and joins authors with a
     * comma and space.
     */
    @Composable
    fun Render(songItem: Innertube.SongItem, context: Context, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback,
               isHighlighted: Boolean, values: Values, modifier: Modifier, controller: NavHostController, isExpanded: Boolean,
               onClick: () -> Unit, thumbnailOverlay: @Composable BoxScope.() -> Unit, trailingContent: @Composable RowScope.() -> Unit,
               onDismiss: () -> Unit) =
        Layout(songItem.key, songItem.title, songItem.authors.joinToString { it.name }, songItem.durationText, songItem.thumbnail?.url,
            songItem.explicit, true, binder, feedback, isHighlighted, values, modifier, onClick, thumbnailOverlay, trailingContent, onDismiss)

    /**
     * Videos pass no binder, so they never show as playing, downloaded or now playing. They are
     * never explicit, have no thumbnail overlay, and get their thumbnail size through a new
     * Values.
     */
    @Composable
    fun Render(videoItem: Innertube.VideoItem, feedback: HapticFeedback, isHighlighted: Boolean, values: Values, thumbnailSize: DpSize,
               modifier: Modifier, isExpanded: Boolean, onClick: () -> Unit, trailingContent: @Composable RowScope.() -> Unit,
               onDismiss: () -> Unit) =
        Layout(videoItem.key, videoItem.title, videoItem.authors.joinToString { it.name }, videoItem.durationText, videoItem.thumbnail?.url,
            false, true, null, feedback, isHighlighted, Values(values.textStyle, thumbnailSize), modifier, onClick, {}, trailingContent, onDismiss)

    /**
     * Shared row for every overload except library songs. It draws the thumbnail, then a column
     * with badges, title, now-playing indicator and optional platform badge above the artists,
     * then the duration and trailing content.
     */
    @Composable
    private fun Layout(id: String, title: String, artists: String?, duration: String?, thumbnailUrl: String?, isExplicit: Boolean,
                       isOnline: Boolean, binder: PlayerServiceModern.Binder?, feedback: HapticFeedback, isHighlighted: Boolean,
                       values: Values, modifier: Modifier, onClick: () -> Unit, thumbnailOverlay: @Composable BoxScope.() -> Unit,
                       trailingContent: @Composable RowScope.() -> Unit, onDismiss: () -> Unit) {
        // Always enabled, so rows built here cannot be disabled.
        Row(rowModifier(modifier, isHighlighted, true, feedback, onClick, onDismiss)) {
            // SongThumbnailWrapper gets the url (empty when null), values, the playing state and
            // the overlay, and is then invoked.
            SongThumbnailWrapper(this@SongItem, thumbnailUrl.orEmpty(), values, Modifier, false, false, isPlaying(binder, id),
                values.thumbnailSize, thumbnailOverlay)()
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Row {
                    // Badges are drawn before the title in the same row.
                    SongBadgesWrapper(this@SongItem, id, isDownloaded(binder, id), false, isExplicit, values, Modifier)()
                    SongTitleLine(this@SongItem, title, values, Modifier)()
                    NowPlaying(binder, id)
                    // Only overloads passing isOnline true show the platform badge; MediaItem rows
                    // pass false.
                    if (isOnline) PlatformBadge()
                }
                // Null artists show as an empty line.
                SongArtistsLine(this@SongItem, artists.orEmpty(), values, Modifier)()
            }
            duration?.let { BasicText(it, style = values.textStyle) }
            trailingContent()
        }
    }

    /**
     * Clickable is outermost, then background, then padding, so both the click area and the
     * background cover the 16 by 8 dp padding. A long click fires haptic feedback before
     * onLongClick. The background is background1 when highlighted and background0 otherwise.
     */
    @Composable
    private fun rowModifier(modifier: Modifier, isHighlighted: Boolean, isEnabled: Boolean, feedback: HapticFeedback,
                            onClick: () -> Unit, onLongClick: () -> Unit): Modifier =
        modifier
            .combinedClickable(isEnabled, onLongClick = { feedback.performHapticFeedback(HapticFeedbackType.LongPress); onLongClick() }, onClick = onClick)
            .background(if (isHighlighted) Dependencies.colorPalette().background1 else Dependencies.colorPalette().background0)
            .padding(horizontal = 16.dp, vertical = 8.dp)

    /**
     * Draws the indicator at 12 only when a binder exists; without one it composes nothing.
     */
    @Composable
    private fun NowPlaying(binder: PlayerServiceModern.Binder?, id: String) =
        binder?.let { NowPlayingSongIndicator(id, it.player, 12f, currentComposer, 0, 0) }

    /**
     * A null binder, player or current item makes the left side null, which never equals the id;
     * for example, no current item gives false.
     */
    private fun isPlaying(binder: PlayerServiceModern.Binder?, id: String) = binder?.player?.currentMediaItem?.mediaId == id

    /**
     * True only when every link is present and the cache keys contain the id; a null anywhere
     * compares null == true and gives false.
     */
    private fun isDownloaded(binder: PlayerServiceModern.Binder?, id: String) = binder?.downloadCache?.keys?.contains(id) == true
}
