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

        /** One server for the process, with lyrics for two of the web API stand-in's songs, its URL set in [PROPERTY]. */
        val local: KuGouServer get() = instance.also { System.setProperty(PROPERTY, it.baseUrl) }

        private val instance: KuGouServer by lazy {
            start().also { server ->
                mapOf(
                    "Neon Rain" to "Neon rain on the avenue\nEvery light is calling you\nNeon rain, neon rain",
                    "Onde di Sale" to "Onde di sale sulla riva\nIl vento porta la tua voce",
                ).forEach { (title, text) ->
                    val song = stubs.innertube.Catalogue.songs.first { it.title == title }
                    server.catalogue += Entry(song.id, song.album.artist.name, title, song.seconds * 1000L,
                        text.lines().mapIndexed { i, line -> "[00:%02d.00]%s".format(i * 5, line) }.joinToString("\n"))
                }
            }
        }

        fun start(): KuGouServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.start()
            return KuGouServer(server)
        }
    }
}
