/*
 * Data classes that kotlinx.serialization decodes into a microformat payload with two optional
 * renderer sections, which overlap on category, publish and upload dates, view count, available
 * countries and external channel ID. Beyond the generated serializers and data-class methods,
 * these types have no behavior.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Either renderer may be null, so check each one before reading the shared fields.
 */
@Serializable
internal data class MicroformatImpl(
    val microformatDataRenderer: DataImpl?,
    val playerMicroformatRenderer: PlayerImpl?
) {
    /**
     * Only tags and availableCountries have defaults, empty lists, so the input may leave them
     * out.
     */
    @Serializable
    internal data class DataImpl(
        val urlCanonical: String?,
        val title: String?,
        val description: String?,
        val thumbnail: ThumbnailsImpl?,
        val siteName: String?,
        val appName: String?,
        val ogType: String?,
        val twitterCardType: String?,
        val twitterSiteHandle: String?,
        val schemaDotOrgType: String?,
        val noindex: Boolean?,
        val unlisted: Boolean?,
        val paid: Boolean?,
        val familySafe: Boolean?,
        val tags: List<String> = emptyList(),
        val availableCountries: List<String> = emptyList(),
        val pageOwnerDetails: PageOwnerDetailsImpl?,
        val videoDetails: VideoDetailsImpl?,
        val viewCount: String?,
        val publishDate: String?,
        val category: String?,
        val uploadDate: String?
    ) {
        @Serializable
        internal data class PageOwnerDetailsImpl(
            val name: String?,
            val externalChannelId: String?,
            val youtubeProfileUrl: String?
        )

        /**
         * Duration is stored twice, as seconds and as an ISO 8601 string, and nothing here keeps
         * the two in step.
         */
        @Serializable
        internal data class VideoDetailsImpl(
            val externalVideoId: String?,
            val durationSeconds: Long?,
            val durationIso8601: String?
        )
    }

    /**
     * availableCountries here has no default and cannot be null, so decoding fails when the key is
     * absent.
     */
    @Serializable
    internal data class PlayerImpl(
        val category: String?,
        val liveBroadcastDetails: LiveBroadcastDetailsImpl?,
        val publishDate: String?,
        val ownerChannelName: String?,
        val isFamilySafe: Boolean?,
        val isUnlisted: Boolean?,
        val availableCountries: List<String>,
        val externalChannelId: String?,
        val ownerProfileUrl: String?,
        val isShortsEligible: Boolean?,
        val viewCount: String?,
        val uploadDate: String?
    ) {
        @Serializable
        internal data class LiveBroadcastDetailsImpl(
            val isLiveNow: Boolean?,
            val startTimestamp: String?,
            val endTimestamp: String?
        )
    }
}
