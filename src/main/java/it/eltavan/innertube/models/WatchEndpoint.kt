package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

/**
 * Starts playback of a video, within a playlist when one is given.
 */
@Serializable
data class WatchEndpoint(val videoId: String?, val playlistId: String?, val params: String?)
