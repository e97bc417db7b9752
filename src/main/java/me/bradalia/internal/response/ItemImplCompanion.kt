/*
 * Holds one start item of a shelf subheader, which carries a single sort/filter button renderer.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property name is also the JSON key that kotlinx.serialization reads.
 */
@Serializable
@SerialName("me.bradalia.internal.response.MusicShelfRendererImpl.SubheaderImpl.RendererImpl.ItemImpl")
data class ItemImpl(val musicSortFilterButtonRenderer: MusicSortFilterButtonRendererImpl)
