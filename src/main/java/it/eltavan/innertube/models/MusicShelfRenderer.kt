/*
 * The outer classes hold no data; they only give the nested serializable row class its name.
 */
package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

class MusicShelfRenderer {
    class Content {
        /**
         * A row of several lines: a podcast episode.
         */
        @Serializable
        data class MusicMultiRowListItemRenderer(
            val title: Runs?,
            val subtitle: Subtitle?,
            val description: Description?,
            val thumbnail: Thumbnail?,
            val onTap: OnTap?,
        )
    }
}
