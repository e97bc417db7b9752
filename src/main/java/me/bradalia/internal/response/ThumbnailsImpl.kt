package me.bradalia.internal.response

import it.eltavan.innertube.models.Thumbnails
import kotlinx.serialization.Serializable

@Serializable
data class ThumbnailsImpl(val thumbnails: List<Thumbnails.Thumbnail> = emptyList())
