package app.ixtevik.android.service

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * The app's shared HTTP stack: one OkHttp engine, one JSON format, one client for the web API.
 */
object NetworkService {
    val engine: OkHttpClient by lazy { OkHttpClient() }

    // Until androidx.room.TransactorLambda compiles, these repeat its classId 8 JSON set-up and the
    // part of its classId 9 client set-up the web API needs; then they become
    // Json(builderAction = TransactorLambda(8) as ...) and HttpClient(OkHttp, TransactorLambda(9) as ...).
    @OptIn(ExperimentalSerializationApi::class)
    val JSON: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        classDiscriminatorMode = ClassDiscriminatorMode.NONE
    }

    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            expectSuccess = true
            install(ContentNegotiation) { json(JSON) }
            engine { preconfigured = NetworkService.engine }
            defaultRequest { url(System.getProperty("innertube.url") ?: "https://music.youtube.com/youtubei/v1/") }
        }
    }
}
