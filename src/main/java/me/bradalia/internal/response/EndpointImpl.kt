/*
 * Models endpoint objects as nested kotlinx.serialization data classes that decode into immutable
 * values, with each endpoint kind held in its own nullable property.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * What a run, a row or a tab opens; the key that is set tells the kind.
 */
@Serializable
data class EndpointImpl(
    val browseEndpoint: BrowseImpl?,
    val watchEndpoint: WatchImpl?,
    val likeEndpoint: LikeImpl?,
    val playlistEditEndpoint: PlaylistEditImpl?,
) {

    @Serializable
    data class BrowseImpl(
        val browseId: String,
        val params: String?,
        val browseEndpointContextSupportedConfigs: ContextImpl?
    ) {

        /**
         * The page type sits two wrappers deep, under browseEndpointContextSupportedConfigs and
         * then browseEndpointContextMusicConfig.
         */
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
     * When the actions key is absent, decoding uses an empty list instead of failing.
     */
    @Serializable
    data class PlaylistEditImpl(
        val playlistId: String,
        val actions: List<String> = emptyList()
    )

    /**
     * Every field is nullable, so each one may decode as null.
     */
    @Serializable
    data class WatchImpl(
        val videoId: String?,
        val playlistId: String?,
        val params: String?,
        val loggingContext: LoggingContextImpl?,
        val watchEndpointMusicSupportedConfigs: WatchEndpointMusicSupportedConfigsImpl?,
    )
}
