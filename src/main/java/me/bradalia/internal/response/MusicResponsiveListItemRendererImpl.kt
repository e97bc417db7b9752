package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * One list row: a song, a video, an album, an artist or a playlist.
 */
@Serializable
data class MusicResponsiveListItemRendererImpl(
    val flexColumns: List<ColumImpl> = emptyList(),
    val fixedColumns: List<ColumImpl> = emptyList(),
    val thumbnail: ThumbnailImpl?,
    val navigationEndpoint: EndpointImpl?,
    val customIndexColumn: CustomIndexColumnImpl?,
    val badges: List<BadgeImpl> = emptyList(),
    val playlistItemData: PlaylistItemDataImpl?,
) {
    @Serializable(with = CustomIndexColumnImplSerializer::class)
    data class CustomIndexColumnImpl(val musicCustomIndexColumnRenderer: CustomIndexColumnImplRendererImpl)
}
