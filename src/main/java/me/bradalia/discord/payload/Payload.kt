/*
 * Models a serializable message envelope: a required op code plus optional raw JSON data, a
 * sequence number and a name.
 */
package me.bradalia.discord.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Payload (
    @SerialName("op") val opCode: Int,
    @SerialName("d") val data: JsonElement? = null,
    @SerialName("s") val sequence: Long? = null,
    @SerialName("t") val name: String? = null
)
