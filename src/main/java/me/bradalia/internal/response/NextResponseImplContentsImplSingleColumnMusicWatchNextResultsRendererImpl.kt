/*
 * Wraps one required, non-null tabbed renderer for the single-column music results, decoded with
 * kotlinx.serialization.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.bradalia.internal.response.NextResponseImpl.ContentsImpl.SingleColumnMusicWatchNextResultsRendererImpl")
data class NextResponseImplContentsImplSingleColumnMusicWatchNextResultsRendererImpl(
    val tabbedRenderer: NextResponseImplContentsImplSingleColumnMusicWatchNextResultsRendererImplTabbedRendererImpl
) {
    /**
     * Uses the short nested label; the tabbed renderer's own toString fills in the inner text.
     */
    override fun toString(): String = "SingleColumnMusicWatchNextResultsRendererImpl(tabbedRenderer=$tabbedRenderer)"
}
