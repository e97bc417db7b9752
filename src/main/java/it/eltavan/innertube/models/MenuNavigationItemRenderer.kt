package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

/**
 * A menu entry that navigates.
 */
@Serializable
data class MenuNavigationItemRenderer(val text: Runs, val icon: Icon, val navigationEndpoint: NavigationEndpoint)
