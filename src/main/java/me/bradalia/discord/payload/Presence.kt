/*
 * Holds a serializable presence made of an optional timestamp, a list of activities, a status
 * string and an afk flag.
 */
package me.bradalia.discord.payload

import kotlinx.serialization.Serializable

@Serializable
data class Presence(
    val since: Long?,
    val activities: List<Activity>,
    val status: String,
    val afk: Boolean
) {
    /**
     * Takes only the activities and sets since to null, status to online and afk to false.
     */
    constructor(activities: List<Activity>): this(
        null,
        activities,
        "online",
        false
    )
}
