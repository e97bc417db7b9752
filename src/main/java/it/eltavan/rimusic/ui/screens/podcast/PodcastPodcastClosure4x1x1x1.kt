/*
 * Mirrors one piece of Media3 player state into a Compose MutableState so UI reading it updates
 * when the player changes. The classId chosen at construction decides which single callback
 * writes: with 6, playing/paused changes store a Boolean; otherwise media item transitions store
 * the new item's media id or null. The two modes never both write to the same instance, so the
 * state holds only one kind of value. Every other listener callback is empty and leaves the state
 * unchanged.
 */
package it.eltavan.rimusic.ui.screens.podcast

import androidx.compose.runtime.MutableState
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

/**
 * Both constructor values are fixed, so an instance stays in one mode for its whole life.
 */
class PodcastPodcastClosure4x1x1x1(
    private val currentlyPlaying: MutableState<Any?>,
    private val classId: Int // 6 tracks the playing state, every other id tracks the current media id
) : Player.Listener {

    /**
     * Empty callbacks like this one ignore the event entirely, so currentlyPlaying keeps whatever
     * the last relevant callback wrote.
     */
    override fun onAudioAttributesChanged(attributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(commands: Player.Commands) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onDeviceInfoChanged(info: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }


    /**
     * Takes the player's effective playing flag, which already combines playWhenReady, playback
     * state and suppression, so a buffering pause also writes false.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (classId) {
            // For example, pausing stores false and resuming stores true; instances with other ids
            // ignore this event.
            6 -> currentlyPlaying.value = isPlaying
            else -> {}
        }

    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }


    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // With id 6 a transition is skipped, so the Boolean is never overwritten by a string; any
        // other id stores e.g. "abc" for an item with that media id, or null when the item is
        // null.
        when (classId) {
            6 -> {}
            else -> currentlyPlaying.value = mediaItem?.mediaId
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }


    /**
     * Reaching the ended or idle state changes nothing here directly; only the isPlaying or
     * transition callbacks update the state.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * An error does not clear the state, so it keeps the last id or playing flag.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

}
