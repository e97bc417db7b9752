package it.eltavan.rimusic.models

import android.net.Uri
import it.eltavan.innertube.Innertube

/** A mood or genre to browse: its page is the browse [browseId] with [params]. */
data class Mood(val name: String, val browseId: String, val params: String?) {
    /** The mood as one route argument. */
    fun toRouteId(): String = Uri.encode(listOf(name, browseId, params.orEmpty()).joinToString("\n"))

    companion object {
        fun of(item: Innertube.Mood.Item) = Mood(item.title, item.browseId, item.params)

        fun fromRouteId(id: String) = Uri.decode(id).split("\n").let { Mood(it[0], it[1], it[2].ifEmpty { null }) }
    }
}
