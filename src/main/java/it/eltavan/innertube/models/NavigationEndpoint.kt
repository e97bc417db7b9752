package it.eltavan.innertube.models

import kotlinx.serialization.Serializable

/**
 * What a button, a run or a menu entry opens: a page to browse or an item to play.
 */
@Serializable
data class NavigationEndpoint(val watchEndpoint: WatchEndpoint?, val browseEndpoint: Browse?) {
    @Serializable
    data class Browse(val browseId: String?, val params: String?)
}
