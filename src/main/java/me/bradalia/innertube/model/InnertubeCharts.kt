package me.bradalia.innertube.model

import me.bradalia.internal.model.HasThumbnails

/**
 * The charts of one country, and the menu of countries they exist for.
 */
interface InnertubeCharts {
    val sections: List<Section>
    val menu: Menu

    interface Section {
        val title: String
        val contents: List<HasThumbnails>
    }

    interface Menu {
        val items: List<Item>

        interface Item {
            val countryCode: String
            val countryDisplayName: String
        }
    }
}
