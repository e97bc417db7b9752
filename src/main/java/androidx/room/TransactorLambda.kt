/*
 * Runs one of many small bodies picked by classId: stepping SQLite statements, reading navigation
 * destinations, setting navigation options and image requests, configuring JSON and a Ktor HTTP
 * client, formatting bytes as hex, hiding a Compose modifier, reading run text, clearing account
 * preferences and warning about wallpaper types. Each branch casts p1 to the one type it expects,
 * so a mismatched argument throws ClassCastException. Case 9 builds the client by making new
 * instances with ids 10 to 14 and passing each as a receiver lambda, so those ids must stay
 * matched to the config type their branch casts to. The only state is the immutable classId.
 */
package androidx.room

import android.animation.Animator
import android.os.Build

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.media3.session.CommandButton
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteStatement

import app.ixtevik.android.Preferences
import app.ixtevik.android.service.NetworkService

import coil3.request.ImageRequest
import coil3.request.transformations

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.http.ContentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import io.ktor.serialization.kotlinx.protobuf.DefaultProtoBuf
import io.ktor.util.DeflateEncoder
import io.ktor.util.GZipEncoder

import it.eltavan.rimusic.enums.WallpaperType

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import me.bradalia.internal.response.MusicShelfRendererImpl

import me.bradalia.internal.response.RunsImpl
import me.bradalia.ixtevik.nightly.R
import me.bradalia.utils.Toaster

// Shared lambda bodies; [classId] selects which one runs
class TransactorLambda(val classId: Int) : Function1<Any?, Any?> {
    /**
     * The suppression covers the unchecked casts in case 9, where new instances are cast to typed
     * receiver lambdas.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // The when value is the return value; any id outside 0 to 28 falls to the wallpaper
        // branch, where a non-WallpaperType argument throws.
        return when (classId) {
            0 -> {
                val statement = p1 as SQLiteStatement
                // Returns step's Boolean, true while a row is available and false once the
                // statement is done.
                statement.step()
            }
            1 -> {
                p1 as NavDestination
                // Yields the parent only when this destination is its start destination; for
                // destination id 5 a parent with start 5 is returned, start 7 gives null, and a
                // root with no parent also gives null.
                p1.parent?.let {
                    return@let it.takeIf { it.startDestinationId == p1.id }
                }
            }
            2 -> {
                p1 as NavDestination
                // Same lookup as case 1.
                p1.parent?.let {
                    return@let it.takeIf { it.startDestinationId == p1.id }
                }
            }
            3 -> {
                p1 as NavDestination
                p1.id
            }
            4 -> {
                p1 as NavOptionsBuilder
                p1.restoreState = true
                Unit
            }
            5 -> {
                val statement = p1 as SQLiteStatement
                // Collects column 0 of every row as Int; duplicates collapse, so rows 3, 3, 5 give
                // {3, 5}, no rows give an empty set, and toInt keeps only the low 32 bits of
                // larger values.
                buildSet {
                    while (statement.step())
                        add(statement.getLong(0).toInt())
                }
            }
            6 -> {
                p1 as ImageRequest.Builder
                // Replaces any earlier transformations with an empty list.
                p1.transformations(emptyList())
                Unit
            }
            7 -> {
                p1 as ImageRequest.Builder
                Unit
            }
            8 -> {
                p1 as JsonBuilder
                // Unknown keys are skipped on decode, null properties are left out on encode, and
                // no class discriminator key is written.
                p1.ignoreUnknownKeys = true
                p1.explicitNulls = false
                p1.classDiscriminatorMode = ClassDiscriminatorMode.NONE
                // Untagged continuation items of a browse response decode as shelf rows.
                p1.serializersModule = SerializersModule { polymorphic(Any::class) { defaultDeserializer { MusicShelfRendererImpl.ContentImpl.serializer() } } }
                Unit
            }
            9 -> {
                p1 as HttpClientConfig<OkHttpConfig>
                // Makes responses with a non-success status throw instead of returning.
                p1.expectSuccess = true
                p1.install(plugin = ContentNegotiation, configure = TransactorLambda(10) as (ContentNegotiationConfig.() -> Unit))
                p1.install(plugin = ContentEncoding, configure = TransactorLambda(11) as (ContentEncodingConfig.() -> Unit))
                p1.install(plugin = WebSockets.Plugin, configure = TransactorLambda(12) as (WebSockets.Config.() -> Unit))
                p1.engine(block = TransactorLambda(13) as (OkHttpConfig.() -> Unit))
                p1.defaultRequest(block = TransactorLambda(14) as (DefaultRequest.DefaultRequestBuilder.() -> Unit))
                Unit
            }
            10 -> {
                p1 as ContentNegotiationConfig
                // ProtoBuf and JSON are both registered, so the request or response content type
                // picks the converter.
                p1.register(contentType = ContentType.Application.ProtoBuf, converter = KotlinxSerializationConverter(format = DefaultProtoBuf))
                p1.json(json = NetworkService.JSON)
                Unit
            }
            11 -> {
                p1 as ContentEncodingConfig
                // Both encoders are advertised with these qualities, so gzip at 1 ranks above
                // deflate at 0.9.
                p1.customEncoder(encoder = GZipEncoder, quality = 1f)
                p1.customEncoder(encoder = DeflateEncoder, quality = 0.9f)
                Unit
            }
            12 -> {
                p1 as WebSockets.Config
                p1.contentConverter = KotlinxWebsocketSerializationConverter(format = NetworkService.JSON)
                Unit
            }
            13 -> {
                p1 as OkHttpConfig
                // Reuses the shared client from NetworkService instead of building a new one per
                // HttpClient.
                p1.preconfigured = NetworkService.engine
                Unit
            }
            14 -> {
                p1 as DefaultRequest.DefaultRequestBuilder
                // The innertube.url system property, when set, replaces the default base URL for
                // every request.
                p1.url.takeFrom(System.getProperty("innertube.url") ?: "https://music.youtube.com/youtubei/v1/")
                Unit
            }
            15 -> {
                p1 as Byte
                // Gives two zero-padded lowercase hex digits: byte 10 becomes "0a", and a negative
                // byte is taken as unsigned, so -1 becomes "ff".
                String.format( "%02x", p1)
            }
            16 -> {
                p1 as Animator
                Unit
            }
            17 -> {
                p1 as Animator
                Unit
            }
            18 -> {
                p1 as CommandButton.Builder
                Unit
            }
            19 -> {
                p1 as Modifier
                // Alpha 0 draws nothing, but the element still takes part in layout and input.
                p1.alpha(alpha = 0f)
            }
            20 -> {
                p1 as Int
                // Returns the argument unchanged.
                p1
            }
            21 -> {
                Unit
            }
            22 -> {
                p1 as Boolean
                Unit
            }
            23 -> {
                p1 as String
                Unit
            }
            24 -> {
                p1 as DrawScope
                Unit
            }
            // Cases 25 and 26 both return the run's text.
            25 -> {
                (p1 as RunsImpl.RunImpl).text
            }
            26 -> {
                p1 as RunsImpl.RunImpl
                p1.text
            }
            27 -> {
                p1 as JsonBuilder
                // Lenient decoding like case 8, but keeping the default discriminator and
                // serializers module.
                p1.ignoreUnknownKeys = true
                p1.explicitNulls = false
                Unit
            }
            28 -> {
                // Clears the stored account data when the flag is off
                if (!(p1 as Boolean)) {
                    // A true argument skips every reset and just returns Unit.
                    Preferences.YOUTUBE_VISITOR_DATA.reset()
                    Preferences.YOUTUBE_SYNC_ID.reset()
                    Preferences.YOUTUBE_COOKIES.reset()
                    Preferences.YOUTUBE_ACCOUNT_NAME.reset()
                    Preferences.YOUTUBE_ACCOUNT_EMAIL.reset()
                    Preferences.YOUTUBE_SELF_CHANNEL_HANDLE.reset()
                }
                Unit
            }
            else -> {
                val type = p1 as WallpaperType
                // Warns only when LOCKSCREEN is picked below API level 24; any other type, or a
                // newer device, does nothing.
                if (type == WallpaperType.LOCKSCREEN && Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    Toaster.toast(
                        R.string.warning_only_available_on_android_and_above,
                        Toaster.Type.WARNING, "7", 24, 0
                    )
                Unit
            }
        }
    }
}
