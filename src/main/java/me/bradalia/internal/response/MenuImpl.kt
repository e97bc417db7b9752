/*
 * Models the menu of a sort/filter button, which wraps a multi-select menu renderer.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property has no default, so decoding fails when musicMultiSelectMenuRenderer is absent from
 * the input.
 */
@Serializable
@SerialName("me.bradalia.internal.response.MusicShelfRendererImpl.SubheaderImpl.RendererImpl.ItemImpl.MusicSortFilterButtonRendererImpl.MenuImpl")
data class MenuImpl(val musicMultiSelectMenuRenderer: MusicMultiSelectMenuRendererImpl)
