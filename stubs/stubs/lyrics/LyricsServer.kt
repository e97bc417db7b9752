// Stands in for the lyrics service: a loopback HTTP server answering `GET /api/get?track_name=&
// artist_name=` from the lyrics it holds (JSON with `plainLyrics`), 404 for a song it has none of.
package stubs.lyrics

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class LyricsServer private constructor(server: HttpServer) {
    val baseUrl = "http://127.0.0.1:${server.address.port}"

    /** The lyrics the service holds, by title and artist. */
    val lyrics = ConcurrentHashMap(mapOf(
        ("Neon Rain" to "Nova Lumen") to "Neon rain on the avenue\nEvery light is calling you\nNeon rain, neon rain",
        ("Onde di Sale" to "Fiume Rosso") to "Onde di sale sulla riva\nIl vento porta la tua voce",
    ))

    init {
        server.createContext("/api/get") { exchange ->
            exchange.use {
                val query = it.requestURI.rawQuery.orEmpty().split('&').associate { pair ->
                    pair.substringBefore('=') to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
                }
                val text = lyrics[query["track_name"].orEmpty() to query["artist_name"].orEmpty()]
                val body = if (text == null) JsonObject(mapOf("message" to JsonPrimitive("Failed to find specified track")))
                else JsonObject(mapOf("trackName" to JsonPrimitive(query["track_name"]), "plainLyrics" to JsonPrimitive(text)))
                val bytes = body.toString().toByteArray()
                it.responseHeaders.add("Content-Type", "application/json")
                it.sendResponseHeaders(if (text == null) 404 else 200, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
        server.start()
    }

    companion object {
        /** The system property the app reads the lyrics service's base URL from. */
        const val PROPERTY = "lyrics.url"

        private val server by lazy { LyricsServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)) }

        /** One server for the class loader (test sandboxes each start their own), with the app pointed at it on each use. */
        val local: LyricsServer get() = server.also { System.setProperty(PROPERTY, it.baseUrl) }
    }
}
