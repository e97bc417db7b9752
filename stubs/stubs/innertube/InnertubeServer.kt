// Stands in for the music streaming service's web API (the `youtubei/v1` endpoints the app's
// client calls), its artwork and its audio streams: a loopback HTTP server answering from Catalogue.
package stubs.innertube

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serves the app's client over loopback HTTP. Each request goes through handle, which routes by
 * path to the JSON endpoints, the WAV streams, the PNG artwork or the sign-in cookie; a NotFound
 * becomes a 404 and any other exception a 400. JSON answers are built from Catalogue through obj,
 * which drops null-valued pairs, and through the renderer helpers that nest it. Continuation
 * tokens carry their own offsets, so paging keeps no state. Only likes, created playlists and
 * playlist additions persist, in concurrent collections that live as long as the server, which
 * start or local must create before any request.
 */
class InnertubeServer private constructor(private val server: HttpServer) {
    val origin = "http://127.0.0.1:${server.address.port}"
    val baseUrl = "$origin/youtubei/v1/"

    fun stop() = server.stop(0)

    private class NotFound(message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) = exchange.use {
        val path = it.requestURI.path
        val (status, type, bytes) = try {
            when {
                path.startsWith("/youtubei/v1/") -> {
                    val body = Json.parseToJsonElement(it.requestBody.readBytes().decodeToString().ifEmpty { "{}" }).jsonObject
                    Triple(200, "application/json", answer(path.removePrefix("/youtubei/v1/"), body).toString().toByteArray())
                }
                // Any id that Catalogue.playable knows, episodes included, streams as the WAV that
                // Media builds, not as the service's compressed audio.
                path.startsWith("/stream/") -> path.removePrefix("/stream/").removeSuffix(".wav").let { id ->
                    Triple(200, "audio/wav", Media.wav(id.takeIf { Catalogue.playable(it) != null } ?: throw NotFound(id)))
                }
                // The sign-in page: signing in sets the account's session cookie.
                path == "/signin" -> {
                    it.responseHeaders.add("Set-Cookie", "SAPISID=${java.util.UUID.randomUUID()}; Path=/")
                    Triple(200, "text/plain", "Signed in".toByteArray())
                }
                // Artwork is a PNG that Media draws from the key in the path, sized by whatever
                // follows s= in the query (120 when that is missing or not a number), rather than
                // an image fetched from a separate host.
                path.startsWith("/art/") -> Triple(200, "image/png", Media.png(path.removePrefix("/art/"), it.requestURI.query?.substringAfter("s=")?.toIntOrNull() ?: 120))
                else -> throw NotFound(path)
            }
        } catch (e: NotFound) {
            Triple(404, "text/plain", "Not found: ${e.message}".toByteArray())
        } catch (e: Exception) {
            Triple(400, "text/plain", "Bad request: $e".toByteArray())
        }
        it.responseHeaders.add("Content-Type", type)
        it.sendResponseHeaders(status, bytes.size.toLong())
        it.responseBody.write(bytes)
    }

    private fun song(id: String) = Catalogue.songs.find { it.id == id } ?: throw NotFound(id)

    private fun JsonObject.string(key: String) = this[key]?.jsonPrimitive?.content

    private fun answer(endpoint: String, body: JsonObject): JsonObject = when (endpoint) {
        "search" -> search(body.string("query").orEmpty())
        "music/get_search_suggestions" -> suggestions(body.string("input").orEmpty())
        "next" -> next(body)
        "browse" -> body.string("continuation")?.let(::albumContinuation) ?: browse(body.string("browseId").orEmpty(), body["formData"]?.jsonObject?.get("selectedValues")?.jsonArray?.firstOrNull()?.jsonPrimitive?.content, body.string("params"))
        "player" -> player(body.string("videoId").orEmpty())
        "browse/edit_playlist" -> editPlaylist(body.string("playlistId").orEmpty(), body["actions"]!!.jsonArray.map { it.jsonObject })
        "playlist/create" -> obj("playlistId" to "PL${java.util.UUID.randomUUID().toString().replace("-", "")}".also {
            createdPlaylists[it] = body.string("title").orEmpty()
        })
        "like/like" -> obj().also { liked += song(body.string("videoId").orEmpty()).id }
        "like/removelike" -> obj().also { liked -= body.string("videoId").orEmpty() }
        "account/account_menu" -> obj("actions" to listOf(obj("openPopupAction" to obj("popup" to obj("multiPageMenuRenderer" to obj("header" to obj(
            "activeAccountHeaderRenderer" to obj(
                "accountName" to runs(run("Stand-in Listener")), "email" to runs(run("listener@example.com")),
                "channelHandle" to runs(run("@standinlistener")), "accountPhoto" to thumbnails("account")
            )
        )))))))
        else -> throw NotFound(endpoint)
    }

    // JSON building: pairs with a null value are left out, as the service leaves out unset keys.
    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.filter { it.second != null }.associate { it.first to json(it.second) })

    private fun json(value: Any?): JsonElement = when (value) {
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is List<*> -> JsonArray(value.map(::json))
        else -> error("Not JSON: $value")
    }

    private fun run(text: String, endpoint: JsonObject? = null) = obj("text" to text, "navigationEndpoint" to endpoint)
    private fun runs(vararg runs: JsonObject) = obj("runs" to runs.toList())
    private val separator get() = run(" • ")

    private fun browseEndpoint(id: String, pageType: String) = obj("browseEndpoint" to obj(
        "browseId" to id,
        "browseEndpointContextSupportedConfigs" to obj("browseEndpointContextMusicConfig" to obj("pageType" to pageType))
    ))

    private fun watch(song: Song, playlistId: String? = null) = obj("watchEndpoint" to obj(
        "videoId" to song.id, "playlistId" to playlistId,
        "watchEndpointMusicSupportedConfigs" to obj("watchEndpointMusicConfig" to obj("musicVideoType" to "MUSIC_VIDEO_TYPE_ATV"))
    ))

    private fun artistRun(artist: Artist) = run(artist.name, browseEndpoint(artist.id, "MUSIC_PAGE_TYPE_ARTIST"))
    private fun albumRun(album: Album) = run(album.title, browseEndpoint(album.id, "MUSIC_PAGE_TYPE_ALBUM"))

    private fun thumbnails(key: String) = obj("thumbnails" to listOf(60, 544).map { obj("url" to "$origin/art/$key?s=$it", "width" to it, "height" to it) })
    private fun thumbnail(key: String) = obj("musicThumbnailRenderer" to obj("thumbnail" to thumbnails(key)))

    private fun column(vararg runs: JsonObject) = obj("musicResponsiveListItemFlexColumnRenderer" to obj("text" to runs(*runs), "displayPriority" to "MUSIC_RESPONSIVE_LIST_ITEM_COLUMN_DISPLAY_PRIORITY_HIGH"))
    private fun explicitBadges(song: Song) = if (song.explicit) listOf(obj("musicInlineBadgeRenderer" to obj(
        "icon" to obj("iconType" to "MUSIC_EXPLICIT_BADGE"), "accessibilityData" to obj("accessibilityData" to obj("label" to "Explicit"))
    ))) else null

    private fun row(vararg pairs: Pair<String, Any?>) = obj("musicResponsiveListItemRenderer" to obj(*pairs))

    private fun songRow(song: Song, rank: Int? = null) = row(
        "flexColumns" to listOf(column(run(song.title, watch(song))), column(artistRun(song.album.artist), separator, albumRun(song.album))),
        "fixedColumns" to listOf(obj("musicResponsiveListItemFixedColumnRenderer" to obj("text" to runs(run(song.duration)), "displayPriority" to "MUSIC_RESPONSIVE_LIST_ITEM_COLUMN_DISPLAY_PRIORITY_HIGH"))),
        "thumbnail" to thumbnail(song.album.id),
        "playlistItemData" to obj("videoId" to song.id),
        "badges" to explicitBadges(song),
        "customIndexColumn" to rank?.let {
            obj("musicCustomIndexColumnRenderer" to obj("text" to runs(run("$it")), "accessibilityData" to obj("accessibilityData" to obj("label" to "Rank $it"))))
        }
    )

    private fun albumRow(album: Album) =
        listRow(album.title, album.id, "MUSIC_PAGE_TYPE_ALBUM", album.id, run("Album"), separator, artistRun(album.artist), separator, run("${album.year}"))

    private fun listRow(title: String, id: String, pageType: String, key: String, vararg byline: JsonObject) = row(
        "flexColumns" to listOf(column(run(title)), column(*byline)), "thumbnail" to thumbnail(key), "navigationEndpoint" to browseEndpoint(id, pageType)
    )

    private fun artistRow(artist: Artist) = listRow(artist.name, artist.id, "MUSIC_PAGE_TYPE_ARTIST", artist.id, run("Artist"), separator, run(artist.subscribers))

    private fun shelf(title: String, rows: List<JsonObject>, subheaders: List<JsonObject>? = null, continuations: List<JsonObject>? = null) =
        obj("musicShelfRenderer" to obj("title" to runs(run(title)), "contents" to rows, "subheaders" to subheaders, "continuations" to continuations))

    // An album's shelf shows SHELF_PAGE rows (one, so that a small album takes several continuation requests);
    // a continuation token "offset/albumId" asks for the next ones.
    private fun albumRows(id: String) = Catalogue.songs.filter { it.album.id == id }.map { songRow(it) }

    private fun albumToken(rows: List<JsonObject>, offset: Int, id: String) = (offset + SHELF_PAGE).takeIf { it < rows.size }?.let { "$it/$id" }

    private fun albumContinuation(token: String): JsonObject {
        val (offset, id) = token.split('/').let { it[0].toInt() to it[1] }
        val rows = albumRows(id)
        val more = albumToken(rows, offset, id)?.let { obj("continuationItemRenderer" to obj("continuationEndpoint" to obj("continuationCommand" to obj("token" to it)))) }
        return obj("onResponseReceivedActions" to listOf(obj("appendContinuationItemsAction" to obj("continuationItems" to rows.drop(offset).take(SHELF_PAGE) + listOfNotNull(more)))))
    }

    private fun carousel(title: String, items: List<JsonObject>) = obj("musicCarouselShelfRenderer" to obj(
        "header" to obj("musicCarouselShelfBasicHeaderRenderer" to obj("title" to runs(run(title)), "headerStyle" to "MUSIC_CAROUSEL_SHELF_BASIC_HEADER_STYLE_DEFAULT")),
        "contents" to items, "itemSize" to "COLLECTION_STYLE_ITEM_SIZE_MEDIUM"
    ))

    private fun tile(title: String, subtitle: List<JsonObject>, key: String, endpoint: JsonObject) = obj("musicTwoRowItemRenderer" to obj(
        "title" to runs(run(title)), "subtitle" to runs(*subtitle.toTypedArray()), "thumbnailRenderer" to thumbnail(key), "navigationEndpoint" to endpoint
    ))

    private fun page(tabsKey: String, sections: List<JsonObject>, header: JsonObject? = null) = obj(
        "header" to header,
        "contents" to obj(tabsKey to obj("tabs" to listOf(obj("tabRenderer" to obj("content" to obj("sectionListRenderer" to obj("contents" to sections)))))))
    )

    private fun search(query: String): JsonObject {
        val songs = Catalogue.songs.filter { Catalogue.matches(query, it.title, it.album.title, it.album.artist.name) }
        val albums = Catalogue.albums.filter { Catalogue.matches(query, it.title, it.artist.name) }
        val artists = Catalogue.artists.filter { Catalogue.matches(query, it.name) }
        val playlists = Catalogue.playlists.filter { Catalogue.matches(query, it.title, it.owner) }.map {
            listRow(it.title, it.id, "MUSIC_PAGE_TYPE_PLAYLIST", it.songs.first().album.id, run("Playlist"), separator, run(it.owner))
        } + Catalogue.podcasts.filter { Catalogue.matches(query, it.title, it.author) }.map {
            listRow(it.title, it.id, "MUSIC_PAGE_TYPE_PODCAST_SHOW_DETAIL_PAGE", it.id, run("Podcast"), separator, run(it.author))
        }
        return page("tabbedSearchResultsRenderer", listOfNotNull(
            songs.takeIf { it.isNotEmpty() }?.let { shelf("Songs", it.map(::songRow)) },
            albums.takeIf { it.isNotEmpty() }?.let { shelf("Albums", it.map(::albumRow)) },
            artists.takeIf { it.isNotEmpty() }?.let { shelf("Artists", it.map(::artistRow)) },
            playlists.takeIf { it.isNotEmpty() }?.let { shelf("Playlists and podcasts", it) },
        ))
    }

    private fun suggestions(input: String): JsonObject {
        val prefix = input.trim().lowercase()
        val queries = (Catalogue.songs.map { it.title } + Catalogue.artists.map { it.name } + Catalogue.playlists.map { it.title } + Catalogue.podcasts.map { it.title }).filter { prefix.isNotEmpty() && it.lowercase().startsWith(prefix) }
        val rows = listOfNotNull(
            Catalogue.artists.find { Catalogue.matches(input, it.name) }?.let(::artistRow),
            Catalogue.albums.find { Catalogue.matches(input, it.title, it.artist.name) }?.let(::albumRow),
            Catalogue.songs.find { Catalogue.matches(input, it.title, it.album.artist.name) }?.let { songRow(it) },
        )
        return obj("contents" to listOf(
            obj("searchSuggestionsSectionRenderer" to obj("contents" to queries.map {
                obj("searchSuggestionRenderer" to obj("suggestion" to runs(run(it)), "navigationEndpoint" to obj("searchEndpoint" to obj("query" to it))))
            })),
            obj("searchSuggestionsSectionRenderer" to obj("contents" to rows)),
        ))
    }

    // A continuation token carries where the queue stands: "offset/videoId/playlistId".
    private fun next(body: JsonObject): JsonObject {
        val token = body.string("continuation")?.split('/')
        val videoId = token?.get(1) ?: body.string("videoId").orEmpty()
        val playlistId = token?.getOrNull(2)?.ifEmpty { null } ?: body.string("playlistId")
        val current = song(videoId)
        val source = playlistId?.let { id -> Catalogue.playlists.find { it.id == id }?.songs ?: throw NotFound(id) } ?: Catalogue.songs
        val after = source.drop(source.indexOf(current) + 1)
        val offset = token?.get(0)?.toInt() ?: 0
        val page = after.drop(offset).take(PAGE_SIZE)
        val panel = obj(
            "contents" to page.map { song ->
                obj("playlistPanelVideoRenderer" to obj(
                    "videoId" to song.id, "title" to runs(run(song.title)),
                    "longBylineText" to runs(artistRun(song.album.artist), separator, albumRun(song.album), separator, run("${song.album.year}")),
                    "lengthText" to runs(run(song.duration)), "thumbnail" to thumbnails(song.album.id),
                    "navigationEndpoint" to watch(song, playlistId), "badges" to explicitBadges(song)
                ))
            },
            "continuations" to (offset + PAGE_SIZE).takeIf { it < after.size }?.let {
                listOf(obj("nextContinuationData" to obj("continuation" to "$it/$videoId/${playlistId.orEmpty()}")))
            }
        )
        if (token != null) return obj("continuationContents" to obj("playlistPanelContinuation" to panel))
        return obj(
            "contents" to obj("singleColumnMusicWatchNextResultsRenderer" to obj("tabbedRenderer" to obj("watchNextTabbedResultsRenderer" to obj(
                "tabs" to listOf(obj("tabRenderer" to obj("title" to "Up next", "selected" to true, "content" to obj("musicQueueRenderer" to obj("content" to obj("playlistPanelRenderer" to panel))))))
            )))),
            "currentVideoEndpoint" to watch(current, playlistId),
            "playerOverlays" to obj("playerOverlayRenderer" to obj("browserMediaSession" to obj("browserMediaSessionRenderer" to obj(
                "album" to runs(albumRun(current.album)), "thumbnailDetails" to thumbnails(current.album.id)
            )))),
            "responseContext" to obj("visitorData" to "standin-${current.id}")
        )
    }

    private fun browse(id: String, country: String?, params: String?): JsonObject {
        when (id) {
            "FEmusic_new_releases_albums" -> return page("singleColumnBrowseResultsRenderer", listOf(carousel("New albums",
                Catalogue.albums.sortedByDescending { it.year }.map {
                    tile(it.title, listOf(artistRun(it.artist), separator, run("${it.year}")), it.id, browseEndpoint(it.id, "MUSIC_PAGE_TYPE_ALBUM"))
                })))
            "FEmusic_moods_and_genres" -> return page("singleColumnBrowseResultsRenderer", listOf(obj("gridRenderer" to obj("items" to
                Catalogue.moods.map { mood ->
                    obj("musicNavigationButtonRenderer" to obj("buttonText" to runs(run(mood.title)), "solid" to obj("leftStripeColor" to mood.color),
                        "clickCommand" to obj("browseEndpoint" to obj("browseId" to "FEmusic_moods_and_genres_category", "params" to mood.params))))
                }))))
            "FEmusic_moods_and_genres_category" -> {
                val mood = Catalogue.moods.find { it.params == params } ?: throw NotFound("mood $params")
                return page("singleColumnBrowseResultsRenderer", listOf(carousel(mood.title, mood.playlists.map {
                    tile(it.title, listOf(run(it.owner)), it.songs.first().album.id, browseEndpoint(it.id, "MUSIC_PAGE_TYPE_PLAYLIST"))
                })))
            }
        }
        Catalogue.albums.find { it.id == id }?.let { album ->
            val rows = albumRows(album.id)
            val more = albumToken(rows, 0, album.id)?.let { listOf(obj("nextContinuationData" to obj("continuation" to it))) }
            return page("singleColumnBrowseResultsRenderer", listOf(shelf(album.title, rows.take(SHELF_PAGE), continuations = more)),
                obj("musicDetailHeaderRenderer" to obj(
                    "title" to runs(run(album.title)), "subtitle" to runs(run("Album"), separator, artistRun(album.artist), separator, run("${album.year}")),
                    "thumbnail" to thumbnail(album.id)
                )))
        }
        Catalogue.artists.find { it.id == id }?.let { artist ->
            val albums = Catalogue.albums.filter { it.artist == artist }
            return page("singleColumnBrowseResultsRenderer", listOf(
                shelf("Songs", Catalogue.songs.filter { it.album.artist == artist }.map { songRow(it) }),
                carousel("Albums", albums.map { tile(it.title, listOf(run("${it.year}")), it.id, browseEndpoint(it.id, "MUSIC_PAGE_TYPE_ALBUM")) }),
            ), obj("musicImmersiveHeaderRenderer" to obj(
                "title" to runs(run(artist.name)), "description" to runs(run("${artist.name} makes music in ${Catalogue.countries[artist.country]}.")),
                "thumbnail" to thumbnail(artist.id)
            )))
        }
        Catalogue.playlists.find { it.id == id.removePrefix("VL") }?.let { playlist ->
            return page("singleColumnBrowseResultsRenderer", listOf(shelf(playlist.title, playlist.songs.map { songRow(it) })),
                obj("musicDetailHeaderRenderer" to obj("title" to runs(run(playlist.title)), "subtitle" to runs(run("Playlist"), separator, run(playlist.owner)),
                    "thumbnail" to thumbnail(playlist.songs.first().album.id))))
        }
        Catalogue.podcasts.find { it.id == id }?.let { podcast ->
            return page("singleColumnBrowseResultsRenderer", listOf(shelf("Episodes", podcast.episodes.map {
                obj("musicMultiRowListItemRenderer" to obj(
                    "title" to runs(run(it.title)), "subtitle" to runs(run(it.date), separator, run(it.duration)),
                    "description" to runs(run(it.description)), "thumbnail" to thumbnail(podcast.id),
                    "onTap" to obj("watchEndpoint" to obj("videoId" to it.id))
                ))
            })), obj("musicDetailHeaderRenderer" to obj(
                "title" to runs(run(podcast.title)), "subtitle" to runs(run(podcast.author)),
                "description" to runs(run(podcast.description)), "thumbnail" to thumbnail(podcast.id)
            )))
        }
        if (id != "FEmusic_charts") throw NotFound(id)
        val code = country ?: "US"
        val name = Catalogue.countries[code] ?: throw NotFound(code)
        val menu = obj("musicSortFilterButtonRenderer" to obj(
            "title" to runs(run(name)), "accessibility" to obj("accessibilityData" to obj("label" to "Country")),
            "menu" to obj("musicMultiSelectMenuRenderer" to obj("options" to Catalogue.countries.map { (code, name) ->
                obj("musicMultiSelectMenuItemRenderer" to obj("title" to runs(run(name)), "formItemEntityKey" to code))
            }))
        ))
        return page("singleColumnBrowseResultsRenderer", listOf(
            shelf("Charts", emptyList(), listOf(obj("musicSideAlignedItemRenderer" to obj("startItems" to listOf(menu))))),
            carousel("Top songs · $name", Catalogue.chart(code).mapIndexed { index, song -> songRow(song, index + 1) }),
            carousel("Top playlists", Catalogue.playlists.map {
                tile(it.title, listOf(run(it.owner)), it.songs.first().album.id, browseEndpoint(it.id, "MUSIC_PAGE_TYPE_PLAYLIST"))
            }),
        ))
    }

    /** The entries (video id to set-video id) the account's playlists gained through edits. */
    val addedToPlaylists = java.util.concurrent.ConcurrentHashMap<String, MutableList<Pair<String, String>>>()

    /** The playlists made on the account (id to title), and the songs it likes. */
    val createdPlaylists = java.util.concurrent.ConcurrentHashMap<String, String>()
    val liked: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    private fun editPlaylist(playlistId: String, actions: List<JsonObject>): JsonObject {
        Catalogue.playlists.find { it.id == playlistId } ?: createdPlaylists[playlistId] ?: throw NotFound(playlistId)
        val added = actions.filter { it.string("action") == "ACTION_ADD_VIDEO" }.map { action ->
            val videoId = action.string("addedVideoId").orEmpty()
            song(videoId)
            val entries = addedToPlaylists.getOrPut(playlistId) { java.util.Collections.synchronizedList(mutableListOf()) }
            (videoId to "set-$playlistId-${entries.size}").also { entries += it }
        }
        return obj("status" to "STATUS_SUCCEEDED", "playlistEditResults" to added.map { (videoId, setVideoId) ->
            obj("playlistEditVideoAddedResultData" to obj("videoId" to videoId, "setVideoId" to setVideoId))
        })
    }

    /**
     * Every playable id gets a single audio/wav format with Media's fixed duration, whatever the
     * song's own seconds, and a plain URL on this server, where the service lists several webm and
     * mp4 audio formats.
     */
    private fun player(videoId: String): JsonObject {
        val title = Catalogue.playable(videoId)
            ?: return obj("playabilityStatus" to obj("status" to "ERROR", "reason" to "This video is unavailable"))
        return obj(
            "playabilityStatus" to obj("status" to "OK"),
            "streamingData" to obj("adaptiveFormats" to listOf(obj(
                "itag" to 1, "mimeType" to "audio/wav", "bitrate" to Media.RATE * 16,
                "url" to "$origin/stream/$videoId.wav", "approxDurationMs" to Media.MILLIS,
                "contentLength" to Media.wav(videoId).size, "loudnessDb" to Media.loudnessDb
            ))),
            "videoDetails" to obj("videoId" to videoId, "title" to title)
        )
    }

    companion object {
        /** The system property the app's client reads its base URL from. */
        const val PROPERTY = "innertube.url"
        private const val PAGE_SIZE = 3
        private const val SHELF_PAGE = 1

        fun start(): InnertubeServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            return InnertubeServer(server).also { stub ->
                server.createContext("/") { stub.handle(it) }
                server.start()
            }
        }

        private val server by lazy { start() }

        /**
         * One server for the class loader, with the app's client pointed at it on each use: test
         * sandboxes each start their own, and the property is the process's.
         */
        val local: InnertubeServer get() = server.also { System.setProperty(PROPERTY, it.baseUrl) }
    }
}
