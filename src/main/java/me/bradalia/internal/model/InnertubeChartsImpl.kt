package me.bradalia.internal.model

import kotlinx.serialization.Serializable
import me.bradalia.innertube.model.InnertubeCharts

@Serializable
internal data class InnertubeChartsImpl(override val sections: List<SectionImpl>, override val menu: MenuImpl) : InnertubeCharts {
    @Serializable
    data class MenuImpl(override val items: List<ItemImpl>) : InnertubeCharts.Menu {
        @Serializable
        data class ItemImpl(override val countryCode: String, override val countryDisplayName: String) : InnertubeCharts.Menu.Item
    }
}
