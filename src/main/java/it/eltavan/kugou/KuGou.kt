package it.eltavan.kugou

import app.ixtevik.android.service.NetworkService
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.Serializable
import java.util.Base64
import kotlin.math.abs

/** The KuGou lyrics service: synchronized (LRC) lyrics found by artist, title and duration. */
object KuGou {
    /** The service's base URL; the system property `kugou.url` points it elsewhere. */
    val baseUrl: String get() = System.getProperty("kugou.url") ?: "https://krcs.kugou.com/"

    @Serializable
    data class Candidate(val id: String, val accesskey: String, val song: String? = null, val singer: String? = null, val duration: Long)

    @Serializable
    data class SearchResponse(val status: Int, val candidates: List<Candidate> = emptyList())

    @Serializable
    data class DownloadResponse(val status: Int, val content: String? = null)

    /**
     * The LRC lyrics of the song whose length is within two seconds of [durationMs], or null when the
     * service knows none.
     */
    suspend fun lyrics(artist: String, title: String, durationMs: Long): Result<String?> = runCatching {
        val candidate = NetworkService.client.get(baseUrl + "search") {
            parameter("ver", 1)
            parameter("man", "yes")
            parameter("client", "mobi")
            parameter("keyword", "$artist - $title")
            parameter("duration", durationMs)
        }.body<SearchResponse>().candidates.firstOrNull { abs(it.duration - durationMs) <= 2000 } ?: return@runCatching null
        NetworkService.client.get(baseUrl + "download") {
            parameter("ver", 1)
            parameter("client", "pc")
            parameter("fmt", "lrc")
            parameter("charset", "utf8")
            parameter("id", candidate.id)
            parameter("accesskey", candidate.accesskey)
        }.body<DownloadResponse>().content?.let { Base64.getDecoder().decode(it).decodeToString() }
    }
}
