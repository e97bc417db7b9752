/*
 * Fetches the home screen's browse pages through InnertubeImpl.request, each with a copy of the
 * default body whose browseId, and for a mood also params, picks the page. New releases and a
 * mood's page share tiles, which flattens every carousel shelf into items; each caller then keeps
 * only the kind it wants. Moods decode into the private MoodsPage tree and read each grid's
 * navigation buttons. Each call runs inside runCatching, so network or decoding errors come back
 * as a failed Result.
 */
package it.eltavan.innertube

import it.eltavan.innertube.models.NavigationEndpoint
import kotlinx.serialization.Serializable
import me.bradalia.internal.InnertubeImpl
import me.bradalia.internal.response.BrowseResponseImpl
import me.bradalia.internal.response.RunsImpl

// The browse pages of the home sections: new albums, and moods and genres with their playlists.

/** The albums just out. */
suspend fun Innertube.newReleases(): Result<List<Innertube.AlbumItem>> = runCatching {
    tiles(InnertubeImpl.request("browse", InnertubeImpl.body().copy(browseId = "FEmusic_new_releases_albums")))
        .filterIsInstance<Innertube.AlbumItem>()
}

/** The moods and genres to browse. */
suspend fun Innertube.moods(): Result<List<Innertube.Mood.Item>> = runCatching {
    // Walks tabs, then sections, then grids; a section with no grid adds nothing to the list.
    InnertubeImpl.request<MoodsPage>("browse", InnertubeImpl.body().copy(browseId = "FEmusic_moods_and_genres"))
        .contents.singleColumnBrowseResultsRenderer.tabs.flatMap { tab ->
            tab.tabRenderer.content.sectionListRenderer.contents.flatMap { it.gridRenderer?.items.orEmpty() }
        }.map { item ->
            val button = item.musicNavigationButtonRenderer
            // A button with no browse endpoint still makes an item, with an empty browseId and
            // null params.
            Innertube.Mood.Item(button.buttonText.text, button.solid.leftStripeColor,
                button.clickCommand.browseEndpoint?.browseId.orEmpty(), button.clickCommand.browseEndpoint?.params)
        }
}

/** The playlists of a mood or genre. */
suspend fun Innertube.moodPage(browseId: String, params: String?): Result<List<Innertube.PlaylistItem>> = runCatching {
    // params comes from the Mood.Item that opened the page and is sent along with its browse id.
    tiles(InnertubeImpl.request("browse", InnertubeImpl.body().copy(browseId = browseId, params = params)))
        .filterIsInstance<Innertube.PlaylistItem>()
}

/**
 * Shelves that are not carousels, and tiles for which toItem returns null, add nothing, so the
 * callers' filterIsInstance only sorts what is left.
 */
private fun Innertube.tiles(response: BrowseResponseImpl) =
    response.sections.flatMap { it.musicCarouselShelfRenderer?.contents.orEmpty() }.mapNotNull { it.musicTwoRowItemRenderer?.toItem() }

/**
 * Declares only the path down to the mood buttons; each nested class stands for one level of the
 * JSON.
 */
@Serializable
private class MoodsPage(val contents: Contents) {
    @Serializable class Contents(val singleColumnBrowseResultsRenderer: Tabs)
    @Serializable class Tabs(val tabs: List<Tab>)
    @Serializable class Tab(val tabRenderer: TabRenderer)
    @Serializable class TabRenderer(val content: Content)
    @Serializable class Content(val sectionListRenderer: Sections)
    @Serializable class Sections(val contents: List<Section>)
    @Serializable class Section(val gridRenderer: Grid? = null)
    @Serializable class Grid(val items: List<Item>)
    @Serializable class Item(val musicNavigationButtonRenderer: Button)
    @Serializable class Button(val buttonText: RunsImpl, val solid: Solid, val clickCommand: NavigationEndpoint)
    @Serializable class Solid(val leftStripeColor: Long)
}
