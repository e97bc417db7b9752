package app.ixtevik.android.service

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * The app's shared HTTP stack: one OkHttp engine, one JSON format, one client for the web API.
 */
object NetworkService {
    val engine: OkHttpClient by lazy { OkHttpClient() }

    val JSON: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    // Until androidx.room.TransactorLambda compiles, this builds the part of its classId 9 set-up
    // the web API needs; then it becomes HttpClient(OkHttp, TransactorLambda(9) as ...).
    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            expectSuccess = true
            install(ContentNegotiation) { json(JSON) }
            engine { preconfigured = NetworkService.engine }
            defaultRequest { url(System.getProperty("innertube.url") ?: "https://music.youtube.com/youtubei/v1/") }
        }
    }
}
