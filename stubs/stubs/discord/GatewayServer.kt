// Stands in for Discord's gateway: a loopback WebSocket server (RFC 6455 text frames over a plain
// socket). It says hello with a heartbeat interval, acknowledges heartbeats, answers an identify
// with a ready event, and records every payload it receives.
package stubs.discord

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GatewayServer private constructor(private val socket: ServerSocket) {
    val url = "ws://127.0.0.1:${socket.localPort}/?v=10&encoding=json"

    /** The heartbeat interval the hello asks for, in ms. */
    var heartbeatInterval = 41250L

        /** Every payload a client sent, in order of arrival. */
    val received = CopyOnWriteArrayList<JsonObject>()

    fun stop() = socket.close()

    private fun serve(client: Socket) = client.use {
        val input = DataInputStream(it.getInputStream())
        val output = it.getOutputStream()
        val headers = generateSequence { input.readLine()?.takeIf(String::isNotEmpty) }.toList()
        val key = headers.first { line -> line.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(':').trim()
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        output.send("""{"op":10,"d":{"heartbeat_interval":$heartbeatInterval}}""")
        var sequence = 0
        while (true) {
            val first = input.read().takeIf { b -> b >= 0 } ?: return
            val second = input.read()
            var length = (second and 0x7F).toLong()
            if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
            val mask = ByteArray(4).also { m -> if (second and 0x80 != 0) input.readFully(m) }
            val data = ByteArray(length.toInt()).also(input::readFully)
            if (second and 0x80 != 0) data.indices.forEach { i -> data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte() }
            when (first and 0x0F) {
                0x8 -> return
                0x1 -> {
                    val payload = Json.parseToJsonElement(data.decodeToString()).jsonObject
                    received += payload
                    when (payload["op"]?.jsonPrimitive?.int) {
                        1 -> output.send("""{"op":11}""")
                        2 -> output.send("""{"op":0,"t":"READY","s":${++sequence},"d":{"session_id":"stand-in"}}""")
                    }
                }
            }
        }
    }

    private fun OutputStream.send(text: String) = synchronized(this) {
        val bytes = text.toByteArray()
        write(0x81)
        if (bytes.size < 126) write(bytes.size) else write(byteArrayOf(126, (bytes.size shr 8).toByte(), bytes.size.toByte()))
        write(bytes)
        flush()
    }

    companion object {
        /** The system property the app's presence client reads the gateway URL from. */
        const val PROPERTY = "discord.gateway.url"

        /** A gateway for the start command, its URL set in [PROPERTY]. */
        val local: GatewayServer get() = instance.also { System.setProperty(PROPERTY, it.url) }
        private val instance by lazy { start() }

        fun start(): GatewayServer {
            val server = GatewayServer(ServerSocket(0, 50, InetAddress.getLoopbackAddress()))
            thread(isDaemon = true) {
                while (!server.socket.isClosed) {
                    val client = runCatching { server.socket.accept() }.getOrNull() ?: break
                    thread(isDaemon = true) { runCatching { server.serve(client) } }
                }
            }
            return server
        }
    }
}
