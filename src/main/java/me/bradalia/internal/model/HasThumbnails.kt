package me.bradalia.internal.model

import it.eltavan.innertube.models.Thumbnails

/**
 * An item shown with an image: a song or a playlist of a chart.
 */
interface HasThumbnails {
    val thumbnails: List<Thumbnails.Thumbnail>
}
