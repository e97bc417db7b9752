package app.ixtevik.android.service

import androidx.room.TransactorLambda
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient

/**
 * The app's shared HTTP stack: one OkHttp engine, one JSON format, one client for the web API,
 * set up by [TransactorLambda] (classId 8 for the JSON, 9 for the client).
 */
@Suppress("UNCHECKED_CAST")
object NetworkService {
    val engine: OkHttpClient by lazy { OkHttpClient() }

    val JSON: Json = Json(builderAction = TransactorLambda(8) as JsonBuilder.() -> Unit)

    val client: HttpClient by lazy { HttpClient(OkHttp, TransactorLambda(9) as HttpClientConfig<OkHttpConfig>.() -> Unit) }
}
