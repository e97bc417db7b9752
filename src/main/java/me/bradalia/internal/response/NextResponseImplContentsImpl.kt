/*
 * Models a contents object holding a single-column and a two-column results renderer. Both are
 * nullable and decoded with kotlinx.serialization.
 */
package me.bradalia.internal.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so default Json settings still require both keys, though each
 * value may be null.
 */
@Serializable
@SerialName("me.bradalia.internal.response.NextResponseImpl.ContentsImpl")
data class NextResponseImplContentsImpl(
    val singleColumnMusicWatchNextResultsRenderer: NextResponseImplContentsImplSingleColumnMusicWatchNextResultsRendererImpl?,
    val twoColumnWatchNextResults: NextResponseImplContentsImplTwoColumnWatchNextResultsImpl?
) {
    /**
     * Prints the nested name ContentsImpl in place of the long data class name.
     */
    override fun toString(): String =
        "ContentsImpl(singleColumnMusicWatchNextResultsRenderer=$singleColumnMusicWatchNextResultsRenderer, twoColumnWatchNextResults=$twoColumnWatchNextResults)"
}
