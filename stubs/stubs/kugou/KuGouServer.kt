// Stands in for the KuGou lyrics service: a loopback HTTP server holding a small catalogue of LRC
// lyrics. `search` lists the entries whose singer and song both occur in the keyword; `download`
// hands out an entry's lyrics, base64-encoded, for its id and access key.
package stubs.kugou

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

class KuGouServer private constructor(private val server: HttpServer) {
    class Entry(val id: String, val singer: String, val song: String, val durationMs: Long, val lrc: String) {
        val accessKey get() = id.reversed()
    }

    val baseUrl = "http://127.0.0.1:${server.address.port}/"
    val catalogue = CopyOnWriteArrayList<Entry>()

    fun stop() = server.stop(0)

    private fun search(keyword: String) = JsonObject(mapOf(
        "status" to JsonPrimitive(200),
        "candidates" to JsonArray(catalogue.filter { keyword.contains(it.singer, true) && keyword.contains(it.song, true) }.map {
            JsonObject(mapOf("id" to JsonPrimitive(it.id), "accesskey" to JsonPrimitive(it.accessKey),
                "song" to JsonPrimitive(it.song), "singer" to JsonPrimitive(it.singer), "duration" to JsonPrimitive(it.durationMs)))
        })
    ))

    private fun download(id: String?, accessKey: String?) = catalogue.find { it.id == id && it.accessKey == accessKey }.let {
        if (it == null) JsonObject(mapOf("status" to JsonPrimitive(404)))
        else JsonObject(mapOf("status" to JsonPrimitive(200), "content" to JsonPrimitive(Base64.getEncoder().encodeToString(it.lrc.toByteArray()))))
    }

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val query = it.requestURI.rawQuery.orEmpty().split('&').filter(String::isNotEmpty)
                    .associate { pair -> pair.substringBefore('=') to URLDecoder.decode(pair.substringAfter('='), "UTF-8") }
                val answer = when (it.requestURI.path) {
                    "/search" -> search(query["keyword"].orEmpty())
                    "/download" -> download(query["id"], query["accesskey"])
                    else -> null
                }
                val bytes = (answer ?: "Not found").toString().toByteArray()
                it.responseHeaders.add("Content-Type", if (answer != null) "application/json" else "text/plain")
                it.sendResponseHeaders(if (answer != null) 200 else 404, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
    }

    companion object {
        /** The system property the app's lyrics client reads the service URL from. */
        const val PROPERTY = "kugou.url"

        /**
         * A server with lyrics for every song of the web API stand-in's catalogue (all but the last
         * song of each album, so a missing lyric can be seen too), its URL set in [PROPERTY].
         */
        private val instance: KuGouServer by lazy {
            start().also { server ->
                stubs.innertube.Catalogue.songs.groupBy { it.album }.values.flatMap { it.dropLast(1) }.forEach { song ->
                    val lines = listOf(song.title, "by ${song.album.artist.name}", "from ${song.album.title}")
                    server.catalogue += Entry(song.id, song.album.artist.name, song.title, song.seconds * 1000L,
                        lines.mapIndexed { i, line -> "[%02d:%02d.00]%s".format(i * 20 / 60, i * 20 % 60, line) }.joinToString("\n"))
                }
            }
        }

        /** The server of this class loader, the app pointed at it on each use. */
        val local: KuGouServer get() = instance.also { System.setProperty(PROPERTY, it.baseUrl) }

        fun start(): KuGouServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.start()
            return KuGouServer(server)
        }
    }
}
