package me.bradalia.innertube.model

import it.eltavan.innertube.models.Thumbnails
import me.bradalia.internal.model.HasThumbnails

data class InnertubePlaylist(
    val id: String,
    val name: String,
    val subtitle: String?,
    override val thumbnails: List<Thumbnails.Thumbnail>,
) : HasThumbnails
