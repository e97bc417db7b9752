/*
 * Mirrors the next endpoint's JSON with nullable nested classes, so a missing level decodes as
 * null and nextPage's safe-call chain ends in an empty page. The first request fills contents,
 * whose tabs lead to a queue renderer. A continuation request fills continuationContents with the
 * same queue content type, so nextPage reads one panel from either. The queue content, panel,
 * entry and automix classes decode through the custom serializers named in their annotations.
 */
package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

/**
 * Response of the `next` endpoint down to the queue panel. A continuation request answers with
 * [continuationContents] instead of [contents].
 */
@Serializable
data class NextResponse(
    val contents: Contents?,
    val continuationContents: MusicQueueRenderer.Content?,
) {
    @Serializable
    data class Contents(val singleColumnMusicWatchNextResultsRenderer: SingleColumnMusicWatchNextResultsRenderer?) {
        @Serializable
        data class SingleColumnMusicWatchNextResultsRenderer(val tabbedRenderer: TabbedRenderer?) {
            @Serializable
            data class TabbedRenderer(val watchNextTabbedResultsRenderer: WatchNextTabbedResultsRenderer?) {
                /**
                 * tabs is empty when absent, so firstNotNullOfOrNull finds nothing instead of
                 * failing.
                 */
                @Serializable
                data class WatchNextTabbedResultsRenderer(val tabs: List<Tab> = emptyList()) {
                    @Serializable
                    data class Tab(val tabRenderer: TabRenderer?) {
                        @Serializable
                        data class TabRenderer(val content: Content?) {
                            @Serializable
                            data class Content(val musicQueueRenderer: MusicQueueRenderer?)
                        }
                    }
                }
            }
        }
    }

    @Serializable
    data class MusicQueueRenderer(val content: Content?) {
        @Serializable(with = NextResponseMusicQueueRendererContentSerializer::class)
        data class Content(val playlistPanelRenderer: PlaylistPanelRenderer?) {
            @Serializable(with = NextResponseMusicQueueRendererContentPlaylistPanelRendererSerializer::class)
            data class PlaylistPanelRenderer(val contents: List<Content>?, val continuations: List<Continuation>?) {
                /**
                 * An entry holds a playable video or an automix preview; nextPage keeps only the
                 * playable ones.
                 */
                @Serializable(with = NextResponseMusicQueueRendererContentPlaylistPanelRendererContentSerializer::class)
                data class Content(
                    val playlistPanelVideoRenderer: PlaylistPanelVideoRenderer?,
                    val automixPreviewVideoRenderer: AutomixPreviewVideoRenderer?,
                ) {
                    @Serializable(with = NextResponseMusicQueueRendererContentPlaylistPanelRendererContentAutomixPreviewVideoRendererSerializer::class)
                    data class AutomixPreviewVideoRenderer(val content: Content?) {
                        /**
                         * Declares no fields, so an automix preview's contents are not kept.
                         */
                        @Serializable
                        class Content
                    }
                }
            }
        }
    }
}
