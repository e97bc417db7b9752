package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

/**
 * One entry of the queue panel. The byline holds the artist runs, then the album run.
 */
@Serializable
data class PlaylistPanelVideoRenderer(
    val title: Runs?,
    val longBylineText: Runs?,
    val lengthText: Runs?,
    val navigationEndpoint: NavigationEndpoint?,
    val thumbnail: Thumbnails?,
)
