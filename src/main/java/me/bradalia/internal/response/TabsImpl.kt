package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * A missing tabs key decodes to an empty list through this default.
 */
@Serializable
data class TabsImpl(
    val tabs: List<TabImpl> = emptyList(),
) {
    /**
     * tabRenderer has no default and is not nullable, so decoding fails for a tab lacking it.
     */
    @Serializable
    data class TabImpl(
        val tabRenderer: RendererImpl
    ) {
        /**
         * These nullable fields have no defaults, so under default Json settings each key must be
         * present, though its value may be null.
         */
        @Serializable
        data class RendererImpl(
            val endpoint: EndpointImpl?,
            val title: String?,
            val selected: Boolean?,
            val content: ContentImpl?,
            val tabIdentifier: String?
        ) {
            @Serializable
            data class ContentImpl(
                val sectionListRenderer: SectionListRendererImpl?,
                val musicQueueRenderer: MusicQueueRendererImpl?
            )
        }
    }
}
