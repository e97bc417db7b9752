package me.bradalia.innertube.request.body

import kotlinx.serialization.Serializable

/**
 * Who asks: the web client, and the language and region answers should be in.
 */
@Serializable
data class Context(val client: Client) {
    @Serializable
    data class Client(val clientName: String, val clientVersion: String, val hl: String, val gl: String?)
}
