package me.bradalia.discord.payload

import kotlinx.serialization.Serializable

/** What the user is doing, as a presence shows it: [type] 2 is "Listening to". */
@Serializable
data class Activity(
    val name: String,
    val type: Int,
    val details: String? = null,
    val state: String? = null,
    val timestamps: Timestamps? = null
) {
    /** Start and end of the activity, in epoch milliseconds. */
    @Serializable
    data class Timestamps(val start: Long? = null, val end: Long? = null)
}
