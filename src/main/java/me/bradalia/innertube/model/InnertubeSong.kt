package me.bradalia.innertube.model

import it.eltavan.innertube.models.Thumbnails
import me.bradalia.internal.model.HasThumbnails

data class InnertubeSong(
    val id: String,
    val name: String,
    val artistsText: String,
    val durationText: String?,
    override val thumbnails: List<Thumbnails.Thumbnail>,
    val isExplicit: Boolean,
) : HasThumbnails
