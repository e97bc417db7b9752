/*
 * Holds the results of a two-column watch-next object as one required PrimaryResultsImpl.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.NextResponseImpl.ContentsImpl.TwoColumnWatchNextResultsImpl")
data class NextResponseImplContentsImplTwoColumnWatchNextResultsImpl(val results: PrimaryResultsImpl) {
    /**
     * Labels output with the nested name TwoColumnWatchNextResultsImpl, not the class name.
     */
    override fun toString(): String = "TwoColumnWatchNextResultsImpl(results=$results)"
}
