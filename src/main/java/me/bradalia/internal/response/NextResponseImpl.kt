/*
 * Maps the JSON body of the next endpoint onto nested kotlinx.serialization classes, so one decode
 * call builds the whole NextResponseImpl tree, including the watch-next contents.
 */
package me.bradalia.internal.response

import kotlinx.serialization.Serializable

/**
 * Response of the `next` endpoint, every field is required.
 */
@Serializable
class NextResponseImpl(
    val contents: ContentsImpl,
    val currentVideoEndpoint: EndpointImpl,
    val playerOverlays: PlayerOverlaysImpl,
    val responseContext: ContextImpl
) {

    /**
     * Either layout may be null, but with no default values each key must still appear in the
     * input under default Json settings.
     */
    @Serializable
    data class ContentsImpl(
        val singleColumnMusicWatchNextResultsRenderer: SingleColumnMusicWatchNextResultsRendererImpl?,
        val twoColumnWatchNextResults: NextResponseImplContentsImplTwoColumnWatchNextResultsImpl?
    ) {

        /**
         * Reaches the TabsImpl tabs through tabbedRenderer, then watchNextTabbedResultsRenderer.
         */
        @Serializable
        data class SingleColumnMusicWatchNextResultsRendererImpl(
            val tabbedRenderer: TabbedRendererImpl
        ) {

            /**
             * Wrapper around the tabs of the watch-next results.
             */
            @Serializable
            data class TabbedRendererImpl(
                val watchNextTabbedResultsRenderer: TabsImpl
            )
        }
    }
}
