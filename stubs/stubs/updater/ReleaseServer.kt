// Stands in for the app's release feed: a loopback HTTP server holding the releases published to it.
// `releases/latest` describes the newest one (tag, notes, its APK as an asset); the asset path serves
// the APK's bytes.
package stubs.updater

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class ReleaseServer private constructor(private val server: HttpServer) {
    class Release(val tag: String, val notes: String, val apk: ByteArray)

    val origin = "http://127.0.0.1:${server.address.port}"
    val latestUrl = "$origin/releases/latest"
    private val releases = CopyOnWriteArrayList<Release>()

    fun publish(tag: String, notes: String, apk: ByteArray) {
        releases += Release(tag, notes, apk)
    }

    fun stop() = server.stop(0)

    private fun assetName(release: Release) = "app-${release.tag}.apk"

    private fun json(release: Release) = JsonObject(mapOf(
        "tag_name" to JsonPrimitive(release.tag),
        "body" to JsonPrimitive(release.notes),
        "assets" to JsonArray(listOf(JsonObject(mapOf(
            "name" to JsonPrimitive(assetName(release)),
            "browser_download_url" to JsonPrimitive("$origin/download/${assetName(release)}"),
            "size" to JsonPrimitive(release.apk.size)
        ))))
    ))

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val path = it.requestURI.path
                val latest = releases.lastOrNull()
                val asset = releases.find { release -> path == "/download/${assetName(release)}" }
                val (status, type, bytes) = when {
                    path == "/releases/latest" && latest != null -> Triple(200, "application/json", json(latest).toString().toByteArray())
                    asset != null -> Triple(200, "application/vnd.android.package-archive", asset.apk)
                    else -> Triple(404, "text/plain", "Not found: $path".toByteArray())
                }
                it.responseHeaders.add("Content-Type", type)
                it.sendResponseHeaders(status, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
    }

    companion object {
        /** The system property the app's update check reads its feed URL from. */
        const val PROPERTY = "updater.url"

        private var local: ReleaseServer? = null

        /** One server whose latest release is [installedVersion] (so no update is offered), its URL set in [PROPERTY]. */
        @Synchronized
        fun local(installedVersion: String): ReleaseServer = (local ?: start().also {
            it.publish("v$installedVersion", "The installed release", ByteArray(0))
            local = it
        }).also { System.setProperty(PROPERTY, it.latestUrl) }

        fun start(): ReleaseServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.start()
            return ReleaseServer(server)
        }
    }
}
