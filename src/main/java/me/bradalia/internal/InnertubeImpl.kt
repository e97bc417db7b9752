package me.bradalia.internal

import app.ixtevik.android.service.NetworkService
import app.ixtevik.android.utils.innertube.webContext
import app.ixtevik.constant.Language
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import me.bradalia.innertube.model.InnertubeAccount
import me.bradalia.innertube.model.InnertubeCharts
import me.bradalia.innertube.model.InnertubePlaylist
import me.bradalia.innertube.model.InnertubeSong
import me.bradalia.innertube.request.body.FormData
import me.bradalia.innertube.request.body.RequestBody
import me.bradalia.internal.model.InnertubeChartsImpl
import me.bradalia.internal.model.SectionImpl
import me.bradalia.internal.response.AccountMenuResponseImpl
import me.bradalia.internal.response.BadgeImpl
import me.bradalia.internal.response.BrowseResponseImpl
import me.bradalia.internal.response.EndpointImpl
import me.bradalia.internal.response.MusicResponsiveListItemRendererImpl
import me.bradalia.internal.response.MusicTwoRowItemRendererImpl
import me.bradalia.internal.response.NextResponseImpl
import me.bradalia.internal.response.ThumbnailImpl

/**
 * The streaming service's web API: charts, the signed-in account and the up-next queue.
 */
object InnertubeImpl {
    /** The app language the requests ask answers in. */
    var language: Language = Language.System

    internal suspend inline fun <reified T> request(endpoint: String, body: RequestBody): T =
        NetworkService.client.post(endpoint) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()

    internal fun body() = RequestBody(webContext(language))

    /** The charts of [countryCode] (the service's choice when null) and the country menu. */
    suspend fun charts(countryCode: String? = null): Result<InnertubeCharts> = runCatching {
        val sections = request<BrowseResponseImpl>(
            "browse",
            body().copy(browseId = "FEmusic_charts", formData = countryCode?.let { FormData(listOf(it)) })
        ).sections
        val options = sections.flatMap { it.musicShelfRenderer?.subheaders.orEmpty() }
            .flatMap { it.musicSideAlignedItemRenderer?.startItems.orEmpty() }
            .flatMap { it.musicSortFilterButtonRenderer.menu.musicMultiSelectMenuRenderer.options }
            .mapNotNull { it.musicMultiSelectMenuItemRenderer }
        InnertubeChartsImpl(
            sections.mapNotNull { it.musicCarouselShelfRenderer }.map { shelf ->
                SectionImpl(
                    shelf.header.musicCarouselShelfBasicHeaderRenderer.title.text,
                    shelf.contents.mapNotNull { it.musicResponsiveListItemRenderer?.toSong() ?: it.musicTwoRowItemRenderer?.toPlaylist() }
                )
            },
            InnertubeChartsImpl.MenuImpl(options.map { InnertubeChartsImpl.MenuImpl.ItemImpl(it.formItemEntityKey, it.title.text) })
        )
    }

    /** The signed-in account, or null when no account header comes back. */
    suspend fun accountInfo(): Result<InnertubeAccount?> = runCatching {
        request<AccountMenuResponseImpl>("account/account_menu", body()).actions
            .firstNotNullOfOrNull { it.openPopupAction?.popup?.multiPageMenuRenderer?.header?.activeAccountHeaderRenderer }
            ?.run {
                InnertubeAccount(accountName.text, email?.text, channelHandle?.text, accountPhoto.thumbnails.lastOrNull()?.url)
            }
    }

    /** The up-next queue that starts from [videoId]. */
    suspend fun next(videoId: String, playlistId: String? = null): Result<List<InnertubeSong>> = runCatching {
        request<NextResponseImpl>("next", body().copy(videoId = videoId, playlistId = playlistId))
            .contents.singleColumnMusicWatchNextResultsRenderer?.tabbedRenderer?.watchNextTabbedResultsRenderer?.tabs
            ?.firstNotNullOfOrNull { it.tabRenderer.content?.musicQueueRenderer }?.content?.playlistPanelRenderer?.contents.orEmpty()
            .mapNotNull { it.playlistPanelVideoRenderer }
            .map {
                InnertubeSong(
                    it.videoId, it.title.text, it.longBylineText?.runs?.firstOrNull()?.text.orEmpty(), it.lengthText?.text,
                    it.thumbnail?.thumbnails.orEmpty(), it.badges.any { badge -> badge.isExplicit }
                )
            }
    }

    internal val EndpointImpl.pageType
        get() = browseEndpoint?.browseEndpointContextSupportedConfigs?.browseEndpointContextMusicConfig?.pageType

    internal val ThumbnailImpl?.thumbnails get() = this?.musicThumbnailRenderer?.thumbnail?.thumbnails.orEmpty()

    internal val MusicResponsiveListItemRendererImpl.columns
        get() = flexColumns.map { it.musicResponsiveListItemFlexColumnRenderer?.text?.runs.orEmpty() }

    private val BadgeImpl.isExplicit
        get() = musicInlineBadgeRenderer?.icon?.iconType == "MUSIC_EXPLICIT_BADGE"

    internal val MusicResponsiveListItemRendererImpl.isExplicit get() = badges.any { it.isExplicit }

    private fun MusicResponsiveListItemRendererImpl.toSong(): InnertubeSong? {
        val title = columns.firstOrNull()?.firstOrNull() ?: return null
        return InnertubeSong(
            playlistItemData?.videoId ?: title.navigationEndpoint?.watchEndpoint?.videoId ?: return null,
            title.text,
            columns.getOrNull(1)?.filter { it.navigationEndpoint?.pageType == "MUSIC_PAGE_TYPE_ARTIST" }?.joinToString { it.text }.orEmpty(),
            fixedColumns.firstOrNull()?.musicResponsiveListItemFixedColumnRenderer?.text?.text,
            thumbnail.thumbnails,
            isExplicit
        )
    }

    private fun MusicTwoRowItemRendererImpl.toPlaylist() = navigationEndpoint.browseEndpoint
        ?.takeIf { navigationEndpoint.pageType == "MUSIC_PAGE_TYPE_PLAYLIST" }
        ?.let { InnertubePlaylist(it.browseId, title.text, subtitle?.text, thumbnailRenderer.thumbnails) }
}
