package me.bradalia.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.bradalia.innertube.model.InnertubeCharts.Section

/**
 * An implementation of [Section] which is also serializable
 */
@Serializable
@SerialName("me.bradalia.internal.model.InnertubeChartsImpl.SectionImpl")
internal data class SectionImpl(override val title: String, override val contents: List<HasThumbnails>): Section {

    // The cast selects the primary constructor instead of this one
    constructor(title: String, contents: ArrayList<HasThumbnails>): this( title, contents as List<HasThumbnails> )

}
