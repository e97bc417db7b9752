/*
 * Turns the service's JSON responses into the app's item, page and suggestion models. Each public
 * call copies InnertubeImpl.body() with one or two fields changed, posts it and walks the decoded
 * renderer tree. Private converters do the mapping that calls share: toItem for list rows and
 * two-row tiles, toSongItem for queue entries, authors and year for bylines. Song lists on album
 * and artist pages follow their shelves' continuations before mapping. Every call runs inside
 * runCatching, so HTTP, decoding, error() and check() failures come back as a failed Result.
 */
package it.eltavan.innertube

import app.ixtevik.android.service.NetworkService
import com.obdenix.innertube.models.body.PlayerBody
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import it.eltavan.innertube.models.NextResponse
import it.eltavan.innertube.models.PlaylistPanelVideoRenderer
import it.eltavan.innertube.models.Thumbnails
import me.bradalia.internal.InnertubeImpl
import me.bradalia.internal.InnertubeImpl.columns
import me.bradalia.internal.InnertubeImpl.isExplicit
import me.bradalia.internal.InnertubeImpl.pageType
import me.bradalia.internal.InnertubeImpl.thumbnails
import me.bradalia.internal.response.BrowseResponseImpl
import me.bradalia.internal.response.MusicResponsiveListItemRendererImpl
import me.bradalia.internal.response.MusicShelfRendererImpl
import me.bradalia.internal.response.MusicTwoRowItemRendererImpl
import me.bradalia.internal.response.PlayerResponseImpl
import me.bradalia.internal.response.RunsImpl
import me.bradalia.internal.response.SearchSuggestionsResponseImpl
import me.bradalia.internal.response.SectionListRendererImpl

/**
 * The streaming service's web API as the app's screens use it: search, pages, queue and streams.
 */
object Innertube {
    /** A name and the page it opens, if any. */
    data class Info(val name: String, val browseId: String?)

    /**
     * key holds a video id for songs and videos and a browse id for albums, artists and playlists,
     * as the converters below fill it.
     */
    sealed class Item {
        abstract val key: String
        abstract val thumbnail: Thumbnails.Thumbnail?
    }

    /**
     * explicit is set only by the list-row converter, from isExplicit; queue entries made by
     * toSongItem keep the default false.
     */
    data class SongItem(
        override val key: String,
        val title: String,
        val authors: List<Info>,
        val album: Info?,
        val durationText: String?,
        override val thumbnail: Thumbnails.Thumbnail?,
        val explicit: Boolean = false,
    ) : Item()

    data class VideoItem(
        override val key: String,
        val title: String,
        val authors: List<Info>,
        val durationText: String?,
        override val thumbnail: Thumbnails.Thumbnail?,
    ) : Item()

    data class AlbumItem(
        override val key: String,
        val title: String,
        val authors: List<Info>,
        val year: String?,
        override val thumbnail: Thumbnails.Thumbnail?,
    ) : Item()

    data class ArtistItem(
        override val key: String,
        val name: String,
        val subscribersCountText: String?,
        override val thumbnail: Thumbnails.Thumbnail?,
    ) : Item()

    data class PlaylistItem(
        override val key: String,
        val title: String,
        val channel: Info?,
        override val thumbnail: Thumbnails.Thumbnail?,
    ) : Item()

    /**
     * continuation is null when the service offers no further page.
     */
    data class ItemsPage<T : Item>(val items: List<T>, val continuation: String?)

    data class AlbumPage(val title: String, val authors: List<Info>, val year: String?, val thumbnail: Thumbnails.Thumbnail?, val songs: List<SongItem>)

    data class ArtistPage(val name: String, val description: String?, val thumbnail: Thumbnails.Thumbnail?, val songs: List<SongItem>, val albums: List<AlbumItem>)

    data class SearchSuggestions(
        val queries: List<String>,
        val recommendedSong: SongItem?,
        val recommendedAlbum: AlbumItem?,
        val recommendedArtist: ArtistItem?,
    )

    /**
     * listEpisode holds only the episodes that have a video id to play.
     */
    data class Podcast(
        val title: String,
        val author: String?,
        val description: String?,
        val thumbnail: Thumbnails.Thumbnail?,
        val listEpisode: List<Episode>,
    ) {
        data class Episode(val key: String, val title: String, val description: String?, val durationString: String?, val thumbnail: Thumbnails.Thumbnail?)
    }

    object Mood {
        /**
         * stripeColor is the mood button's leftStripeColor number as it came; browseId and params
         * go back unchanged to moodPage.
         */
        data class Item(val title: String, val stripeColor: Long, val browseId: String, val params: String?)
    }

    /** One page of the queue that follows [videoId]; pass the page's continuation for the next. */
    suspend fun nextPage(videoId: String, playlistId: String? = null, continuation: String? = null): Result<ItemsPage<SongItem>> = runCatching {
        // The first request sends videoId and playlistId; a follow-up also sends the continuation
        // token, and the service then answers with continuationContents.
        val response = InnertubeImpl.request<NextResponse>(
            "next", InnertubeImpl.body().copy(videoId = videoId, playlistId = playlistId, continuation = continuation)
        )
        // The continuation answer comes first; failing that, the first tab holding a queue
        // supplies the panel. If neither is there, panel is null and the result is an empty page
        // with no continuation, not an error.
        val panel = (response.continuationContents ?: response.contents?.singleColumnMusicWatchNextResultsRenderer?.tabbedRenderer
            ?.watchNextTabbedResultsRenderer?.tabs?.firstNotNullOfOrNull { it.tabRenderer?.content?.musicQueueRenderer?.content })
            ?.playlistPanelRenderer
        // Entries that are not video renderers, such as automix previews, or that lack a video id
        // or title are dropped. The token comes from the first continuation: list data if present,
        // else radio data.
        ItemsPage(
            panel?.contents.orEmpty().mapNotNull { it.playlistPanelVideoRenderer?.toSongItem() },
            panel?.continuations?.firstOrNull()?.let { it.nextContinuationData ?: it.nextRadioContinuationData }?.continuation
        )
    }

    /** Songs, videos, albums, artists and playlists matching [query]. */
    suspend fun searchPage(query: String): Result<List<Item>> = runCatching {
        // Only music-shelf rows are read; rows toItem cannot map are dropped, so the list mixes
        // item kinds in the order the service gave them.
        InnertubeImpl.request<BrowseResponseImpl>("search", InnertubeImpl.body().copy(query = query)).sections
            .flatMap { it.musicShelfRenderer?.contents.orEmpty() }
            .mapNotNull { it.musicResponsiveListItemRenderer?.toItem() }
    }

    suspend fun searchSuggestions(input: String): Result<SearchSuggestions> = runCatching {
        // Suggestion sections mix plain query suggestions with list rows; both kinds are flattened
        // into one list first.
        val items = InnertubeImpl.request<SearchSuggestionsResponseImpl>("music/get_search_suggestions", InnertubeImpl.body().copy(input = input))
            .contents.flatMap { it.searchSuggestionsSectionRenderer?.contents.orEmpty() }
        val rows = items.mapNotNull { it.musicResponsiveListItemRenderer?.toItem() }
        // queries keeps the text suggestions in order; each recommended slot takes the first row
        // of its kind, or null.
        SearchSuggestions(
            items.mapNotNull { it.searchSuggestionRenderer?.suggestion?.text },
            rows.filterIsInstance<SongItem>().firstOrNull(),
            rows.filterIsInstance<AlbumItem>().firstOrNull(),
            rows.filterIsInstance<ArtistItem>().firstOrNull()
        )
    }

    /** An album's page, or a playlist's (the same shape): each song keeps its own album where the row names one. */
    suspend fun albumPage(browseId: String): Result<AlbumPage> = runCatching {
        val response = InnertubeImpl.request<BrowseResponseImpl>("browse", InnertubeImpl.body().copy(browseId = browseId))
        // A response without a detail header fails the Result with this message rather than
        // returning an empty page.
        val header = response.header?.musicDetailHeaderRenderer ?: error("$browseId is not an album")
        val album = Info(header.title.text, browseId)
        // The subtitle runs give both the authors and the year; e.g. runs "Album", " • ",
        // "Artist", " • ", "2020", where only "Artist" links to an artist page, give authors
        // [Artist] and year "2020".
        val byline = header.subtitle?.runs.orEmpty()
        // Thumbnails come smallest first, so lastOrNull takes the largest. A song whose row names
        // no album gets this page's own Info, so playlist songs without an album run carry the
        // playlist's name and id.
        AlbumPage(album.name, byline.authors(), byline.year(), header.thumbnail.thumbnails.lastOrNull(), response.sections.songs().map { it.copy(album = it.album ?: album) })
    }

    suspend fun artistPage(browseId: String): Result<ArtistPage> = runCatching {
        val response = InnertubeImpl.request<BrowseResponseImpl>("browse", InnertubeImpl.body().copy(browseId = browseId))
        // Artist pages need the immersive header; a response carrying only a detail header fails
        // the Result.
        val header = response.header?.musicImmersiveHeaderRenderer ?: error("$browseId is not an artist")
        // Songs come from music shelves, continuations included; albums come from carousel tiles,
        // keeping only those toItem turns into an AlbumItem.
        ArtistPage(
            header.title.text, header.description?.text, header.thumbnail.thumbnails.lastOrNull(), response.sections.songs(),
            response.sections.flatMap { it.musicCarouselShelfRenderer?.contents.orEmpty() }.mapNotNull { it.musicTwoRowItemRenderer?.toItem() as? AlbumItem }
        )
    }

    suspend fun podcastPage(browseId: String): Result<Podcast> = runCatching {
        val response = InnertubeImpl.request<BrowseResponseImpl>("browse", InnertubeImpl.body().copy(browseId = browseId))
        // Podcasts use the same detail header as albums; the subtitle's joined text becomes the
        // author.
        val header = response.header?.musicDetailHeaderRenderer ?: error("$browseId is not a podcast")
        Podcast(
            header.title.text, header.subtitle?.text, header.description?.text, header.thumbnail.thumbnails.lastOrNull(),
            response.sections.flatMap { it.musicShelfRenderer?.contents.orEmpty() }.mapNotNull { it.musicMultiRowListItemRenderer }.mapNotNull {
                // An episode without a watch video id is skipped through the labelled return. A
                // missing title becomes empty text, the description joins all its runs, and the
                // duration is the subtitle's last run.
                Podcast.Episode(
                    it.onTap?.watchEndpoint?.videoId ?: return@mapNotNull null, it.title?.text.orEmpty(),
                    it.description?.runs?.joinToString("") { run -> run.text }, it.subtitle?.runs?.lastOrNull()?.text,
                    it.thumbnail?.musicThumbnailRenderer?.thumbnail?.thumbnails?.lastOrNull()
                )
            }
        )
    }

    /** The best audio stream of [videoId] that has a URL. */
    suspend fun player(videoId: String): Result<PlayerResponseImpl.StreamingDataImpl.FormatImpl> = runCatching {
        // Posted through NetworkService.client itself, with a PlayerBody that carries the default
        // context and the video id.
        val response = NetworkService.client.post("player") {
            contentType(ContentType.Application.Json)
            setBody(PlayerBody(InnertubeImpl.body().context, videoId))
        }.body<PlayerResponseImpl>()
        // Any status other than OK fails the Result, with the service's reason as the message when
        // it gives one, else the status.
        check(response.playabilityStatus.status == "OK") { response.playabilityStatus.reason ?: response.playabilityStatus.status }
        // Among adaptive formats, only audio MIME types with a direct URL qualify and the highest
        // bitrate wins; e.g. 128000 and 160000 give the 160000 one. When none qualifies the Result
        // fails.
        response.streamingData?.adaptiveFormats.orEmpty().filter { it.mimeType.startsWith("audio/") && it.url != null }
            .maxByOrNull { it.bitrate } ?: error("$videoId has no audio stream")
    }

    private fun PlaylistPanelVideoRenderer.toSongItem(): SongItem? {
        val runs = longBylineText?.runs.orEmpty()
        // Runs are chosen by browse id prefix: every run starting with "UC" becomes an author, and
        // the first starting with "MPRE" becomes the album.
        fun info(prefix: String) = runs.filter { it.navigationEndpoint?.browseEndpoint?.browseId?.startsWith(prefix) == true }
            .map { Info(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) }
        // An entry lacking a video id or a title gives null, and nextPage drops it.
        return SongItem(
            navigationEndpoint?.watchEndpoint?.videoId ?: return null, title?.text ?: return null,
            info("UC"), info("MPRE").firstOrNull(), lengthText?.text, thumbnail?.thumbnails?.lastOrNull()
        )
    }

    /**
     * Keeps only runs whose endpoint is an artist page, so separators and plain text runs drop
     * out.
     */
    private fun List<RunsImpl.RunImpl>.authors() = filter { it.navigationEndpoint?.pageType == "MUSIC_PAGE_TYPE_ARTIST" }
        .map { Info(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) }

    /**
     * The last run of exactly four digits counts as the year; e.g. "EP", " • ", "2019" gives
     * "2019", and a byline with no such run gives null.
     */
    private fun List<RunsImpl.RunImpl>.year() = lastOrNull { it.text.length == 4 && it.text.all(Char::isDigit) }?.text

    /**
     * Each music shelf is first extended with its continuation pages; rows that do not turn into a
     * SongItem are dropped.
     */
    private suspend fun List<SectionListRendererImpl.ContentImpl>.songs() = flatMap { it.musicShelfRenderer?.allContents().orEmpty() }
        .mapNotNull { it.musicResponsiveListItemRenderer?.toItem() as? SongItem }

    /** The shelf's rows followed by those its continuations append, page by page. */
    private suspend fun MusicShelfRendererImpl.allContents(): List<MusicShelfRendererImpl.ContentImpl> {
        // A mutable copy, so pages can be appended without touching the decoded shelf's own list.
        val rows = contents.toMutableList()
        // Only the shelf's first continuation starts the loop; with none, the shelf's rows are
        // returned with no further request.
        var token = continuations.firstOrNull()?.nextContinuationData?.continuation
        while (token != null) {
            // Each page is a browse request carrying just the token; appended items that are not
            // shelf rows are filtered out.
            val page = InnertubeImpl.request<BrowseResponseImpl>("browse", InnertubeImpl.body().copy(continuation = token))
                .onResponseReceivedActions.flatMap { it.appendContinuationItemsAction.continuationItems }
                .filterIsInstance<MusicShelfRendererImpl.ContentImpl>()
            rows += page
            // The next token sits on the page's last row; the loop ends when that row has no
            // continuation renderer or the page is empty.
            token = page.lastOrNull()?.continuationItemRenderer?.continuationEndpoint?.continuationCommand?.token
        }
        return rows
    }

    private fun MusicResponsiveListItemRendererImpl.toItem(): Item? {
        // The first run of the first column is the title; a row without one is not an item.
        val title = columns.firstOrNull()?.firstOrNull() ?: return null
        // The second column's runs form the byline; a missing column gives an empty byline.
        val byline = columns.getOrNull(1).orEmpty()
        val image = thumbnail.thumbnails.lastOrNull()
        val browseId = navigationEndpoint?.browseEndpoint?.browseId
        // The page type of the row's endpoint picks the kind; any other type, or none, falls to
        // the playable branch.
        return when (navigationEndpoint?.pageType) {
            "MUSIC_PAGE_TYPE_ALBUM" -> AlbumItem(browseId!!, title.text, byline.authors(), byline.year(), image)
            "MUSIC_PAGE_TYPE_ARTIST" -> ArtistItem(browseId!!, title.text, byline.lastOrNull()?.text, image)
            // A podcast opens as a playlist does; its browse id ("MPSP…") tells it apart.
            "MUSIC_PAGE_TYPE_PLAYLIST", "MUSIC_PAGE_TYPE_PODCAST_SHOW_DETAIL_PAGE" -> PlaylistItem(browseId!!, title.text, byline.authors().firstOrNull(), image)
            else -> {
                // The video id comes from playlistItemData first, then from the title's watch
                // endpoint; with neither, the row is dropped.
                val watch = title.navigationEndpoint?.watchEndpoint
                val videoId = playlistItemData?.videoId ?: watch?.videoId ?: return null
                val duration = fixedColumns.firstOrNull()?.musicResponsiveListItemFixedColumnRenderer?.text?.text
                val album = byline.firstOrNull { it.navigationEndpoint?.pageType == "MUSIC_PAGE_TYPE_ALBUM" }
                // A missing music video type or "MUSIC_VIDEO_TYPE_ATV" makes a SongItem; any other
                // type makes a VideoItem.
                when (watch?.watchEndpointMusicSupportedConfigs?.watchEndpointMusicConfig?.musicVideoType) {
                    null, "MUSIC_VIDEO_TYPE_ATV" -> SongItem(
                        videoId, title.text, byline.authors(), album?.let { Info(it.text, it.navigationEndpoint?.browseEndpoint?.browseId) },
                        duration, image, isExplicit
                    )
                    else -> VideoItem(videoId, title.text, byline.authors(), duration, image)
                }
            }
        }
    }

    /**
     * Maps carousel tiles, used by the home pages and the artist albums; it needs a browse id and
     * makes no playable items, so any other page type gives null.
     */
    internal fun MusicTwoRowItemRendererImpl.toItem(): Item? {
        val browseId = navigationEndpoint.browseEndpoint?.browseId ?: return null
        // This local subtitle hides the receiver's property from here on.
        val subtitle = subtitle?.runs.orEmpty()
        val image = thumbnailRenderer.thumbnails.lastOrNull()
        return when (navigationEndpoint.pageType) {
            "MUSIC_PAGE_TYPE_ALBUM" -> AlbumItem(browseId, title.text, subtitle.authors(), subtitle.year(), image)
            "MUSIC_PAGE_TYPE_ARTIST" -> ArtistItem(browseId, title.text, subtitle.lastOrNull()?.text, image)
            "MUSIC_PAGE_TYPE_PLAYLIST" -> PlaylistItem(browseId, title.text, subtitle.authors().firstOrNull(), image)
            else -> null
        }
    }
}
