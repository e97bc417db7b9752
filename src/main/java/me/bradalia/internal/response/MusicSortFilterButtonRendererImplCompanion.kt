/*
 * Models the sort/filter button in a shelf subheader: its title runs, its menu and its
 * accessibility data, decoded together as one value.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default, so each one must be present in the decoded input.
 */
@Serializable
@SerialName("me.bradalia.internal.response.MusicShelfRendererImpl.SubheaderImpl.RendererImpl.ItemImpl.MusicSortFilterButtonRendererImpl")
data class MusicSortFilterButtonRendererImpl(
  val title: RunsImpl,
  val menu: MenuImpl,
  val accessibility: AccessibilityImpl,
)
