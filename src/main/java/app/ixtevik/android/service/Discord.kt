package app.ixtevik.android.service

import android.content.Context
import android.content.SharedPreferences
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.ixtevik.android.Preferences
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.receiveDeserialized
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.client.plugins.websocket.webSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import me.bradalia.discord.payload.Activity
import me.bradalia.discord.payload.Payload
import me.bradalia.discord.payload.Presence
import timber.log.Timber

/**
 * Discord rich presence for playback. It keeps the app's plain preferences (the presence settings)
 * and private preferences (the account token) of the active profile. As a listener of the player it
 * shows the song being played ("Listening to") over a gateway connection, and clears it when playback
 * stops; with the setting off or no token it stays disconnected.
 */
class Discord(
    val context: Context,
    val plainPrefs: SharedPreferences,
    val privatePrefs: SharedPreferences
) : Player.Listener {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val presences = Channel<Presence>(Channel.CONFLATED)
    private var connection: Job? = null

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.containsAny(Player.EVENT_MEDIA_ITEM_TRANSITION, Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_MEDIA_METADATA_CHANGED))
            update(player.currentMediaItem?.takeIf { player.playWhenReady }, player.currentPosition, player.duration)
    }

    /** Shows [mediaItem], played from [positionMs] of [durationMs], or no activity for null. */
    fun update(mediaItem: MediaItem?, positionMs: Long, durationMs: Long) {
        val token = privatePrefs.getString(Preferences.DISCORD_TOKEN.key, null)
        if (!plainPrefs.getBoolean(Preferences.DISCORD_PRESENCE.key, Preferences.DISCORD_PRESENCE.defaultValue) || token.isNullOrEmpty()) {
            connection?.cancel()
            connection = null
            return
        }
        val start = System.currentTimeMillis() - positionMs
        presences.trySend(Presence(listOfNotNull(mediaItem?.let {
            Activity(
                name = context.applicationInfo.loadLabel(context.packageManager).toString(),
                type = 2,
                details = it.mediaMetadata.title?.toString(),
                state = it.mediaMetadata.artist?.toString(),
                timestamps = Activity.Timestamps(start, if (durationMs == C.TIME_UNSET) null else start + durationMs)
            )
        })))
        if (connection?.isActive != true) connection = scope.launch { connect(token) }
    }

    /** Says hello, identifies with [token], beats as the gateway asks and sends each new presence. */
    private suspend fun connect(token: String) = runCatching {
        NetworkService.client.webSocket(gatewayUrl) {
            val hello = receiveDeserialized<Payload>()
            val interval = hello.data!!.jsonObject["heartbeat_interval"]!!.jsonPrimitive.long
            // A beat carries the sequence of the last event received; the gateway may ask for one (op 1)
            var sequence: Long? = null
            suspend fun beat() = sendSerialized(Payload(1, JsonPrimitive(sequence)))
            launch {
                while (true) {
                    delay(interval)
                    beat()
                }
            }
            launch {
                while (true) receiveDeserialized<Payload>().let { if (it.opCode == 0) sequence = it.sequence else if (it.opCode == 1) beat() }
            }
            sendSerialized(Payload(2, buildJsonObject {
                put("token", token)
                put("intents", 0)
                put("properties", buildJsonObject {
                    put("os", "Android")
                    put("browser", "Discord Android")
                    put("device", android.os.Build.MODEL)
                })
            }))
            for (presence in presences) send(presence)
        }
    }.onFailure { Timber.e(it, "Discord gateway connection failed") }

    private suspend fun DefaultClientWebSocketSession.send(presence: Presence) =
        sendSerialized(Payload(3, NetworkService.JSON.encodeToJsonElement(presence)))

    private companion object {
        val gatewayUrl get() = System.getProperty("discord.gateway.url") ?: "wss://gateway.discord.gg/?v=10&encoding=json"
    }
}
