package me.bradalia.internal.response

import kotlinx.serialization.Serializable

@Serializable
internal class EndpointImpl {

    @Serializable
    data class BrowseImpl(
        val browseId: String,
        val params: String?,
        val browseEndpointContextSupportedConfigs: ContextImpl?
    ) {

        @Serializable
        data class ContextImpl(
            val browseEndpointContextMusicConfig: MusicConfigImpl
        ) {
            @Serializable
            data class MusicConfigImpl( val pageType: String )
        }
    }

    @Serializable
    data class LikeImpl(
        val status: String,
        val target: TargetImpl
    ) {

        @Serializable
        data class TargetImpl( val playlistId: String )

    }

    /**
     * A missing actions key decodes as an empty list because of the default; playlistId has no
     * default, so it must always be present.
     */
    @Serializable
    data class PlaylistEditImpl(
        val playlistId: String,
        val actions: List<String> = emptyList()
    )

}
